/*
 * Builds one of two bindings on demand, chosen by caseIndex, from the module and three providers
 * whose roles differ per case. Case 0 treats the module as CoreUtils and assembles a download
 * gateway from directories, an API service and a connection checker. Any other index treats the
 * module as PediatricsVaccinationModule, gets a fragment from the first provider and passes the
 * other two providers along to build a view model.
 */
package unnamed;

import ru.syrivel.lk.data.download.api.DownloadFileApiService;
import ru.syrivel.lk.data.download.gateways.DownloadToInternalStorageGatewayImpl;
import ru.syrivel.lk.pediatrics.vaccination.di.PediatricsVaccinationModule;
import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationFragment;

public final class VaccinationComponentProvider implements Provider2 {

    // Selects which binding get() creates.
    public final int caseIndex;
    /**
     * Cast to CoreUtils when caseIndex is 0 and to PediatricsVaccinationModule otherwise; a
     * mismatch throws ClassCastException in get().
     */
    public final Object module;
    public final Provider3 directoriesProvider;
    public final Provider3 apiServiceProvider;
    public final Provider3 connectionCheckerProvider;

    public VaccinationComponentProvider(Object module, Provider3 directoriesProvider, Provider3 apiServiceProvider, Provider3 connectionCheckerProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.directoriesProvider = directoriesProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.connectionCheckerProvider = connectionCheckerProvider;
    }

    @Override
    public final Object get() {
        PediatricsVaccinationFragment fragment;
        BaseViewModel viewModel;
        switch (this.caseIndex) {
            case 0:
                CoreUtils downloadModule = (CoreUtils) this.module;
                CacheFileProvider directories = (CacheFileProvider) this.directoriesProvider.get();
                DownloadFileApiService service = (DownloadFileApiService) this.apiServiceProvider.get();
                ToggleState connectionChecker = (ToggleState) this.connectionCheckerProvider.get();
                // Throws NullPointerException here if the module is null, before any gateway is
                // built.
                downloadModule.getClass();
                NullChecks.checkNotNullParameter("directories", directories);
                NullChecks.checkNotNullParameter("downloadApiService", service);
                NullChecks.checkNotNullParameter("connectionChecker", connectionChecker);
                return new DownloadToInternalStorageGatewayImpl(connectionChecker, directories, service);
            default:
                PediatricsVaccinationModule pediatricsVaccinationModule = (PediatricsVaccinationModule) this.module;
                fragment = (PediatricsVaccinationFragment) this.directoriesProvider.get();
                pediatricsVaccinationModule.getClass();
                // The providers named for the API service and connection checker are passed as
                // providers here, not as resolved values.
                viewModel = PediatricsVaccinationModule.provideViewModel(fragment, this.apiServiceProvider, this.connectionCheckerProvider);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
        }
    }
}
