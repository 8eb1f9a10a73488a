/*
 * Assembles a ChooseCovidServiceModel from injected providers on each get(). The arguments, use
 * case, decorator, context and tracker are resolved first, then all are null-checked together with
 * the module and the schedulers provider itself. Only after those checks is the schedulers
 * provider asked for its value. The adult flag is derived from the patient type carried in the
 * arguments.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments;
import ru.syrivel.lk.domain.common.patientType.PatientType;

public final class CovidChooseServiceProvider implements Provider2 {
    public final ColorSpaceUtils covidServiceModule;
    public final Provider3<CommonChooseCovidServiceArguments> arguments;
    public final Provider3<ServiceInfoUseCases> serviceInfoUseCase;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ServiceNameResolver> serviceInfoDecorator;
    public final Provider3<Context> context;
    public final Provider3<SessionService> eventTracker;

    /**
     * serviceInfoUseCase is stored in a Provider3<ServiceInfoUseCases> field, so its type must be
     * assignable to that.
     */
    public CovidChooseServiceProvider(ColorSpaceUtils covidServiceModule, Provider3 arguments, ServiceInfoUseCaseProvider serviceInfoUseCase, Provider3 schedulers, Provider3 serviceInfoDecorator, Provider3 context, Provider3 eventTracker) {
        this.covidServiceModule = covidServiceModule;
        this.arguments = arguments;
        this.serviceInfoUseCase = serviceInfoUseCase;
        this.schedulers = schedulers;
        this.serviceInfoDecorator = serviceInfoDecorator;
        this.context = context;
        this.eventTracker = eventTracker;
    }

    @Override
    public final Object get() {
        // These five lookups run before any check, so an exception from a provider surfaces before
        // the named parameter checks run.
        CommonChooseCovidServiceArguments arguments = this.arguments.get();
        ServiceInfoUseCases serviceInfoUseCase = this.serviceInfoUseCase.get();
        ServiceNameResolver serviceInfoDecorator = this.serviceInfoDecorator.get();
        Context context = this.context.get();
        SessionService eventTracker = this.eventTracker.get();
        // Fails fast when the module is missing.
        this.covidServiceModule.getClass();
        NullChecks.checkParameter("args", arguments);
        NullChecks.checkParameter("serviceInfoUseCase", serviceInfoUseCase);
        // The provider itself is checked here, not its value; its value is fetched only after
        // every check passes.
        Provider3<AppointmentSourceProvider> schedulers = this.schedulers;
        NullChecks.checkParameter("schedulers", schedulers);
        NullChecks.checkParameter("serviceInfoDecorator", serviceInfoDecorator);
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("eventTracker", eventTracker);
        // arguments.patient must be non-null. ADULT gives isAdult true; any other patient type, or
        // a null one, gives false.
        boolean isAdult = arguments.patient.patientType == PatientType.ADULT;
        Object schedulersValue = schedulers.get();
        // Rejects a null value produced by the schedulers provider, as distinct from a null
        // provider.
        NullChecks.checkExpression("schedulers.get()", schedulersValue);
        AppointmentSourceProvider schedulerProvider = (AppointmentSourceProvider) schedulersValue;
        return new ChooseCovidServiceModel(context, schedulerProvider, eventTracker, serviceInfoDecorator, serviceInfoUseCase, isAdult);
    }

}
