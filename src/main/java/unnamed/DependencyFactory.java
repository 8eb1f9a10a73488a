/*
 * Builds one of three objects on each get() call, chosen by caseIndex: a ServiceInfoViewModel for
 * 0, a ChatSocketManager for 1, and for any other value a SuccessAppointmentViewModel from
 * VisionTestInfoModule.provideViewModel. The module object and the five providers are fixed at
 * construction. Each call fetches fresh values from the providers, casts them to the types the
 * chosen case expects, runs null checks and then constructs the result.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import ru.syrivel.lk.visiontest.visiontestinfo.di.VisionTestInfoModule;
import ru.syrivel.lk.visiontest.visiontestinfo.view.VisionTestInfoFragment;

public final class DependencyFactory implements Provider2 {
    public final int caseIndex;
    public final Provider3 contextProvider;
    public final Provider3 decoratorProvider;
    /**
     * Cast to BundleFactory, AppointmentHelpers or VisionTestInfoModule depending on caseIndex; a
     * mismatched type throws ClassCastException inside get().
     */
    public final Object module;
    public final Provider3 schedulersProvider;
    public final Provider3 serviceInfoUseCaseProvider;
    public final Provider3 eventTrackerProvider;

    public DependencyFactory(Object module, Provider3 serviceInfoProvider,
                             Provider3 schedulersProvider, Provider3 decoratorProvider,
                             Provider3 contextProvider, Provider3 eventTrackerProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.serviceInfoUseCaseProvider = serviceInfoProvider;
        this.schedulersProvider = schedulersProvider;
        this.decoratorProvider = decoratorProvider;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    // The provider fields hold different dependencies depending on caseIndex.
    @Override
    public final Object get() {
        // Any caseIndex other than 0 or 1, negatives included, falls to the default vision-test
        // branch.
        switch (this.caseIndex) {
            case 0:
                BundleFactory bundleFactory = (BundleFactory) this.module;
                ServiceInfoUseCase serviceInfoUseCase = (ServiceInfoUseCase) this.serviceInfoUseCaseProvider.get();
                ServiceInfoDecorator serviceInfoDecorator = (ServiceInfoDecorator) this.decoratorProvider.get();
                Context context = (Context) this.contextProvider.get();
                EventTracker eventTracker = (EventTracker) this.eventTrackerProvider.get();
                // requireNonNull throws NullPointerException for a null module; the cast above
                // lets null through, so a missing module is caught here.
                Objects.requireNonNull(bundleFactory);
                NullChecks.checkParameter("serviceInfoUseCase", serviceInfoUseCase);
                // Here the provider itself is checked, not its value; its get() waits until after
                // the other checks, and its result is checked separately below.
                NullChecks.checkParameter("schedulers", this.schedulersProvider);
                NullChecks.checkParameter("serviceInfoDecorator", serviceInfoDecorator);
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("eventTracker", eventTracker);
                Object schedulersValue = this.schedulersProvider.get();
                NullChecks.checkExpression("schedulers.get()", schedulersValue);
                AppSchedulers serviceInfoSchedulers = (AppSchedulers) schedulersValue;
                return new ServiceInfoViewModel(serviceInfoUseCase, serviceInfoSchedulers, serviceInfoDecorator, context, eventTracker);
            case 1:
                AppointmentHelpers appointmentHelpers = (AppointmentHelpers) this.module;
                // In this case the five slots hold the socket client, auth storage, EHR use case,
                // schedulers and URL provider, in constructor order.
                SocketClient socketClient = (SocketClient) this.serviceInfoUseCaseProvider.get();
                UserAuthStorage userAuthStorage = (UserAuthStorage) this.schedulersProvider.get();
                GetNonNullMainEhrUseCase getNonNullMainEhrUseCase = (GetNonNullMainEhrUseCase) this.decoratorProvider.get();
                AppSchedulers chatSchedulers = (AppSchedulers) this.contextProvider.get();
                ChatSocketUrlProvider chatSocketUrlProvider = (ChatSocketUrlProvider) this.eventTrackerProvider.get();
                Objects.requireNonNull(appointmentHelpers);
                NullChecks.checkParameter("socketClient", socketClient);
                NullChecks.checkParameter("userAuthStorage", userAuthStorage);
                NullChecks.checkParameter("getNonNullMainEhrUseCase", getNonNullMainEhrUseCase);
                // Unlike case 0, the schedulers come from contextProvider and are checked as a
                // value, not as a provider.
                NullChecks.checkParameter("schedulers", chatSchedulers);
                NullChecks.checkParameter("chatSocketUrlProvider", chatSocketUrlProvider);
                return new ChatSocketManager(socketClient, userAuthStorage, getNonNullMainEhrUseCase, chatSchedulers, chatSocketUrlProvider);
            default:
                VisionTestInfoModule visionTestInfoModule = (VisionTestInfoModule) this.module;
                // The fragment comes from the first provider slot and is passed straight into the
                // module's view-model factory.
                VisionTestInfoFragment fragment = (VisionTestInfoFragment) this.serviceInfoUseCaseProvider.get();
                EventTracker visionEventTracker = (EventTracker) this.schedulersProvider.get();
                TestCountLoader testCountLoader = (TestCountLoader) this.decoratorProvider.get();
                AppSchedulers visionSchedulers = (AppSchedulers) this.contextProvider.get();
                EmailValidator emailValidator = (EmailValidator) this.eventTrackerProvider.get();
                Objects.requireNonNull(visionTestInfoModule);
                SuccessAppointmentViewModel successAppointmentViewModel = VisionTestInfoModule.provideViewModel(fragment, visionEventTracker, testCountLoader, visionSchedulers, emailValidator);
                // The factory's result goes through AppointmentHelpers.checkProvidesNonNull before
                // it is returned.
                AppointmentHelpers.checkProvidesNonNull(successAppointmentViewModel);
                return successAppointmentViewModel;
        }
    }
}
