/*
 * Builds one of four objects on demand, chosen by a fixed index: a file-download interactor, a
 * banners repository, or a decisions or vaccinations search view model. The constructor stores a
 * module object and three providers. get() casts the module to the type its case expects, pulls
 * one value from each provider in the same order, and passes the three values to the chosen
 * constructor. The module is only dereferenced and is not passed on. Each call to get() creates a
 * new instance and queries every provider once.
 */
package unnamed;

import ru.syrivel.lk.data.cuprum.api.service.CuprumBannersApiService;
import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule;
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule;

public final class SearchProviderFactory implements Provider2 {
    /**
     * The module object for the selected case; get() casts it to a different type for each index,
     * so it must match factoryIndex or get() throws ClassCastException.
     */
    public final Object argument;

    /**
     * Supplies the first constructor argument in every case; the constructor fills it from
     * handlerProvider.
     */
    public final Provider3 serviceProvider;

    /**
     * Supplies the second constructor argument; filled from executorProvider.
     */
    public final Provider3 useCaseProvider;

    /**
     * Supplies the third constructor argument; filled from notifierProvider.
     */
    public final Provider3 storageProvider;

    // Selects which object get() builds
    public final int factoryIndex;

    /**
     * The parameter names differ from the fields: the handler, executor and notifier providers
     * become the service, use case and storage providers.
     */
    public SearchProviderFactory(
            Object argument ,
            Provider3 handlerProvider,
            Provider3 executorProvider,
            Provider3 notifierProvider,
            int index) {
        this.factoryIndex = index;
        this.argument = argument;
        this.serviceProvider = handlerProvider;
        this.useCaseProvider = executorProvider;
        this.storageProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        final Provider3 handlerProvider = this.serviceProvider;
        final Provider3 executorProvider = this.useCaseProvider;
        final Provider3 notifierProvider = this.storageProvider;
        final Object argument = this.argument;
        // The default branch sits before cases 0 and 1 but still catches only indices other than
        // 0, 1 and 2; for example, index 3 or -1 builds a VaccinationsSearchViewModel.
        switch(factoryIndex) {
            case 2:{
                final AnxietyTestDataModule module = (AnxietyTestDataModule) argument;
                final AppointmentSourceProvider schedulers = (AppointmentSourceProvider) handlerProvider.get();
                final DownloadFileByDownloadManagerUseCase downloadFileByDownloadManagerUseCase = (DownloadFileByDownloadManagerUseCase) executorProvider.get();
                final DirectDownloadFileUseCase directDownloadFileUseCase = (DirectDownloadFileUseCase) notifierProvider.get();
                // Calling getClass() on the module throws NullPointerException when argument is
                // null, after all three providers have already been queried.
                module.getClass();
                Intrinsics.checkNotNullParameter("schedulers", schedulers);
                Intrinsics.checkNotNullParameter("downloadFileByDownloadManagerUseCase",
                        downloadFileByDownloadManagerUseCase);
                Intrinsics.checkNotNullParameter("directDownloadFileUseCase", directDownloadFileUseCase);
                return new FileDownloadInteractor(schedulers, downloadFileByDownloadManagerUseCase,
                        directDownloadFileUseCase);
            }
            default:{
                final VaccinationsSearchModule module = (VaccinationsSearchModule) argument;
                final RecommendationsPresenter pagedDelegate = (RecommendationsPresenter) handlerProvider.get();
                final ProfileHolder2 searchForVaccinationsUseCase = (ProfileHolder2) executorProvider.get();
                final DateFormatterHolder2 vaccinationsSearchCellsBuilder = (DateFormatterHolder2) notifierProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter("pagedDelegate", pagedDelegate);
                Intrinsics.checkNotNullParameter("searchForVaccinationsUseCase", searchForVaccinationsUseCase);
                Intrinsics.checkNotNullParameter("vaccinationsSearchCellsBuilder", vaccinationsSearchCellsBuilder);
                return new VaccinationsSearchViewModel(pagedDelegate, searchForVaccinationsUseCase,
                        vaccinationsSearchCellsBuilder);
            }
            // Index 0 builds a CuprumBannersRepository from the banners API service, mapper and
            // cache supplied by the three providers.
            case 0:{
                final ProgressDialogHelper module = (ProgressDialogHelper) argument;
                final CuprumBannersApiService apiService = (CuprumBannersApiService) handlerProvider.get();
                final CuprumBannerMapper2 mapper = (CuprumBannerMapper2) executorProvider.get();
                final CuprumBannerCache2 storage = (CuprumBannerCache2) notifierProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter("apiService", apiService);
                Intrinsics.checkNotNullParameter("mapper", mapper);
                Intrinsics.checkNotNullParameter("storage", storage);
                return new CuprumBannersRepository(apiService, mapper, storage);
            }
            // Index 1 mirrors the default branch with decision-search types and builds a
            // DecisionsSearchViewModel.
            case 1:{
                final DecisionsSearchModule module = (DecisionsSearchModule) argument;
                final RecommendationsPresenter pagedDelegate = (RecommendationsPresenter) handlerProvider.get();
                final SearchForDecisionsUseCase searchForDecisionsUseCase = (SearchForDecisionsUseCase) executorProvider.get();
                final DecisionsSearchCellsBuilder decisionsSearchCellsBuilder = (DecisionsSearchCellsBuilder) notifierProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter("pagedDelegate", pagedDelegate);
                Intrinsics.checkNotNullParameter("searchForDecisionsUseCase", searchForDecisionsUseCase);
                Intrinsics.checkNotNullParameter("decisionsSearchCellsBuilder", decisionsSearchCellsBuilder);
                return new DecisionsSearchViewModel(pagedDelegate, searchForDecisionsUseCase,
                        decisionsSearchCellsBuilder);
            }
        }
    }

}
