/*
 * Provider that assembles a ChangeDoctorZeroData from six nested providers. Four of them are
 * resolved at the top of get. The arguments and schedulers providers are themselves null-checked
 * first and queried only afterwards: the arguments for the can-change-clinic flag, and the
 * schedulers for the appointment source.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;

public final class TimeChoosePresenterProvider implements Provider {
    public final AppointmentMappers module;
    public final Provider2<TimeChooseArguments> argsProvider;
    public final Provider2<ScheduleGatewayWrapper> serviceInfoUseCaseProvider;
    public final Provider2<AppointmentSourceProvider> schedulersProvider;
    public final Provider2<ServiceNameResolver> serviceInfoDecoratorProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<SessionService> eventTrackerProvider;

    /**
     * The use-case parameter is typed AnalysisDetailComponent but stored in a Provider2 of
     * ScheduleGatewayWrapper field, so that type must be assignable to it.
     */
    public TimeChoosePresenterProvider(
            AppointmentMappers module,
            Provider2 argsProvider,
            AnalysisDetailComponent serviceInfoUseCaseProvider,
            Provider2 schedulersProvider,
            Provider2 serviceInfoDecoratorProvider,
            Provider2 contextProvider,
            Provider2 eventTrackerProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.serviceInfoDecoratorProvider = serviceInfoDecoratorProvider;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        // These four values are fetched before any null check, so each of these providers runs
        // once per get even when a later check throws.
        ScheduleGatewayWrapper serviceInfoUseCase = this.serviceInfoUseCaseProvider.get();
        ServiceNameResolver serviceInfoDecorator = this.serviceInfoDecoratorProvider.get();
        Context context = this.contextProvider.get();
        SessionService eventTracker = this.eventTrackerProvider.get();
        // The module is only null-checked through getClass and adds nothing else to the result.
        this.module.getClass();
        Provider2<TimeChooseArguments> args = this.argsProvider;
        NullChecks.checkNotNullParameter("args", args);
        NullChecks.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCase);
        Provider2<AppointmentSourceProvider> schedulers = this.schedulersProvider;
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        NullChecks.checkNotNullParameter("serviceInfoDecorator", serviceInfoDecorator);
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        boolean canChangeClinic = args.get().getCanChangeClinic();
        Object schedulersValue = schedulers.get();
        // A non-null schedulers provider does not guarantee a non-null value, so the value it
        // returns is checked on its own before the cast.
        NullChecks.checkParameterIsNotNull("schedulers.get()", schedulersValue);
        AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) schedulersValue;
        // The constructor takes the context, the source provider, the tracker, the decorator and
        // the use case, then the flag, which is not the order they were fetched in.
        return new ChangeDoctorZeroData(context, appointmentSourceProvider, eventTracker, serviceInfoDecorator, serviceInfoUseCase, canChangeClinic);
    }
}
