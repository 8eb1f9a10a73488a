/*
 * Supplies one of two objects, chosen by the fixed kind. Kind 0 gives a DefaultZeroDataFactory,
 * and any other kind gives a StepViewModel. Both are built from the same source object and the
 * same five providers. The providers are read in a different role in each branch: for a
 * StepViewModel, serviceInfoDecoratorProvider yields the EventTracker, contextProvider the
 * SendEcoStepRatingUseCase and eventTrackerProvider the GatewayUseCase. Each dependency is
 * null-checked by name before construction, and a provider holding the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

public final class ZeroDataViewProvider implements ProvisionFactory {
    public final int kind;
    /**
     * Holds a FormatHelper when kind is 0 and a ViewReflector otherwise; it is cast to one of
     * these in get.
     */
    public final Object source;
    public final Provider useCaseProvider;
    public final Provider schedulersProvider;
    public final Provider serviceInfoDecoratorProvider;
    public final Provider contextProvider;
    public final Provider eventTrackerProvider;

    public ZeroDataViewProvider(Object source, Provider useCaseProvider, Provider schedulersProvider, Provider serviceInfoDecoratorProvider, Provider contextProvider, Provider eventTrackerProvider, int kind) {
        this.kind = kind;
        this.source = source;
        this.useCaseProvider = useCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.serviceInfoDecoratorProvider = serviceInfoDecoratorProvider;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Checks every argument first, then resolves the schedulers provider, checks the result and
     * casts it to SchedulerProvider, so the provider itself is validated before it is called.
     */
    public static DefaultZeroDataFactory createZeroDataView(FormatHelper formatHelper, ServiceInfoUseCases serviceInfoUseCases, Provider schedulersProvider, RegistrationRepository registrationRepository, Context context, EventTracker eventTracker) {
        // getClass() only rejects a null formatHelper; it is not passed on to the factory.
        formatHelper.getClass();
        NullChecks.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCases);
        NullChecks.checkNotNullParameter("schedulers", schedulersProvider);
        NullChecks.checkNotNullParameter("serviceInfoDecorator", registrationRepository);
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        // A null from the provider is caught by the next check, and a non-SchedulerProvider value
        // fails at the cast.
        Object schedulers = schedulersProvider.get();
        NullChecks.checkParameterIsNotNull("schedulers.get()", schedulers);
        return new DefaultZeroDataFactory(serviceInfoUseCases, (SchedulerProvider) schedulers, registrationRepository, context, eventTracker);
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Provider eventTrackerProvider = this.eventTrackerProvider;
        Provider contextProvider = this.contextProvider;
        Provider serviceInfoDecoratorProvider = this.serviceInfoDecoratorProvider;
        Provider useCaseProvider = this.useCaseProvider;
        Object source = this.source;
        // kind selects which object this provider builds from the shared providers
        switch (i) {
            case 0:
                // The schedulers provider is passed unresolved, so it is called inside
                // createZeroDataView after the other checks.
                return createZeroDataView((FormatHelper) source, (ServiceInfoUseCases) useCaseProvider.get(), this.schedulersProvider, (RegistrationRepository) serviceInfoDecoratorProvider.get(), (Context) contextProvider.get(), (EventTracker) eventTrackerProvider.get());
            // Every kind other than 0 reaches this branch; for example, kind 1 and kind 7 both
            // build a StepViewModel.
            default:
                ViewReflector viewReflector = (ViewReflector) source;
                GetEcoStepUseCase getEcoStepUseCase = (GetEcoStepUseCase) useCaseProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.schedulersProvider.get();
                EventTracker eventTracker = (EventTracker) serviceInfoDecoratorProvider.get();
                SendEcoStepRatingUseCase sendEcoStepRatingUseCase = (SendEcoStepRatingUseCase) contextProvider.get();
                GatewayUseCase gatewayUseCase = (GatewayUseCase) eventTrackerProvider.get();
                // getClass() only rejects a null ViewReflector; it is not passed on to the view
                // model.
                viewReflector.getClass();
                NullChecks.checkNotNullParameter("getEcoStepUseCase", getEcoStepUseCase);
                NullChecks.checkNotNullParameter("schedulers", schedulerProvider);
                NullChecks.checkNotNullParameter("eventTracker", eventTracker);
                NullChecks.checkNotNullParameter("sendEcoStepRatingUseCase", sendEcoStepRatingUseCase);
                NullChecks.checkNotNullParameter("sendEcoStepWishMessageUseCase", gatewayUseCase);
                // The constructor order differs from the fetch order: schedulers and eventTracker
                // come first, then the three use cases.
                return new StepViewModel(schedulerProvider, eventTracker, getEcoStepUseCase, sendEcoStepRatingUseCase, gatewayUseCase);
        }
    }
}
