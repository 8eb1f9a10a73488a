/*
 * Provider that builds one of three presenters on each get call, selected by the index fixed at
 * construction. Index 0 gives an AbTestingPresenter, index 1 a ServiceInfoPresenter, and any other
 * value an AppointmentsPresenter. The dependency comes from the wrapped Provider3 and is cast to
 * the type that branch needs.
 */
package unnamed;

import ru.syrivel.lk.ab.ABTestingProvider;

public final class ServiceProviderFactory4 implements Provider2 {

    public final AnxietyTestDataModule container;

    /**
     * Chooses the switch branch in get. Values other than 0 and 1 fall through to the default
     * branch.
     */
    public final int index;
    public final Provider3 provider;

    public ServiceProviderFactory4(AnxietyTestDataModule anxietyTestDataModule, Provider3 provider3, int i) {
        this.index = i;
        this.container = anxietyTestDataModule;
        this.provider = provider3;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        int i = this.index;
        AnxietyTestDataModule anxietyTestDataModule = this.container;
        Provider3 provider3 = this.provider;
        // A mismatched index and provider pair causes a ClassCastException at the cast, for
        // example index 0 with a provider that supplies ServiceInfoUseCases.
        switch (i) {
            case 0:
                ABTestingProvider aBTestingProvider = (ABTestingProvider) provider3.get();
                // getClass() is called only for its side effect: it throws NullPointerException if
                // the module is null.
                anxietyTestDataModule.getClass();
                NullChecks.checkParameterIsNotNull("abTestingProvider", aBTestingProvider);
                AbTestingPresenter abTestingPresenter = new AbTestingPresenter(aBTestingProvider);
                return abTestingPresenter;
            case 1:
                ServiceInfoUseCases serviceInfoUseCases = (ServiceInfoUseCases) provider3.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkParameterIsNotNull("serviceInfoUseCases", serviceInfoUseCases);
                ServiceInfoPresenter serviceInfoPresenter = new ServiceInfoPresenter(serviceInfoUseCases);
                return serviceInfoPresenter;
            default:
                AppointmentsGateway appointmentsGateway = (AppointmentsGateway) provider3.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkParameterIsNotNull("appointmentsGateway", appointmentsGateway);
                AppointmentsPresenter appointmentsPresenter = new AppointmentsPresenter(appointmentsGateway);
                return appointmentsPresenter;
        }
    }
}
