/*
 * Serves one of five view-model or factory bindings chosen by classId and builds a new object on
 * every get() call. Bindings 0, 3 and the default resolve all three providers and pass their
 * values to constructors. Bindings 1 and 2 resolve only the first provider and hand the other two
 * to module methods as providers. Their result is checked with
 * AppointmentHelpers.checkProvidesNonNull before it is returned.
 */
package unnamed;

import ru.syrivel.lk.appointments.search.di.AppointmentsSearchModule;
import ru.syrivel.lk.appointments.search.view.AppointmentsSearchFragment;
import ru.syrivel.lk.auth.accounts.di.TestAccountsModule;
import ru.syrivel.lk.auth.accounts.view.TestAccountsFragment;

public final class ScreenProvider implements Provider2 {
    // Selects which of the bindings below this provider serves
    public final int classId;
    public final Object delegate;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public ScreenProvider(Object obj, Provider3 provider3, Provider3 provider32, Provider3 provider33, int i) {
        this.classId = i;
        this.delegate = obj;
        this.firstProvider = provider3;
        this.secondProvider = provider32;
        this.thirdProvider = provider33;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new FileDownloadViewModel((AppointmentSourceProvider) this.firstProvider.get(), (DownloadFileByDownloadManagerUseCase) this.secondProvider.get(), (DirectDownloadFileUseCase) this.thirdProvider.get());
            case 1: {
                // The second and third providers go in unresolved, so resolving them is left to
                // the module method.
                Object viewModel = AppointmentsSearchModule.provideAppointmentsSearchViewModel((AppointmentsSearchFragment) this.firstProvider.get(), this.secondProvider, this.thirdProvider);
                // The module's result goes through this check before it is returned.
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            }
            case 2: {
                Object viewModel = TestAccountsModule.provideViewModel((TestAccountsFragment) this.firstProvider.get(), this.secondProvider, this.thirdProvider);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            }
            case 3:
                return new LoyaltyBonusViewModel((AppointmentSourceProvider) this.firstProvider.get(), (PagedInfectionsProvider) this.secondProvider.get(), (ClinicAnalytics) this.thirdProvider.get());
            // Any classId other than 0 to 3, negatives included, builds this factory.
            default:
                return new ReferralsDependenciesFactory((EhrIdSource) this.firstProvider.get(), (SingleFlatMapProvider) this.secondProvider.get(), (FeatureTogglesHolder) this.thirdProvider.get());
        }
    }
}
