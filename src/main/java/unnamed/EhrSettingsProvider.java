/*
 * Builds a ProfileEmailController each time get() is called. It takes one instance from each of
 * eight injected providers, null-checks every one, and passes them to the controller's
 * constructor. The module reference is held but is only dereferenced; it never takes part in
 * building the result.
 */
package unnamed;

import ru.syrivel.lk.data.common.ehrs.api.services.EhrsApiService;

public final class EhrSettingsProvider implements Provider {
    public final DownloadModule module;
    public final Provider2<EhrsApiService> apiServiceProvider;
    public final Provider2<SelectedEhrIdStorage> selectedEhrIdStorageProvider;
    public final Provider2<EhrListMapper> ehrListResponseMapperProvider;
    public final Provider2<RenamingResponseMapper> renamingResponseMapperProvider;
    public final Provider2<SchedulerProvider> schedulersProvider;
    public final Provider2<EhrSettingsChangeProducer> ehrSettingsChangeProducerProvider;
    public final Provider2<EhrRecordsStore> ehrStorageProvider;
    public final Provider2<StringConverterAdapter> ehrChangeEmailResponseMapperProvider;

    /**
     * The constructor takes concrete provider types and stores them in the Provider2 fields in the
     * order the parameters are declared. Wiring must match parameters by meaning, because the
     * fields are later read in a different order for the controller call.
     */
    public EhrSettingsProvider(DownloadModule downloadModule, ProviderSwitch apiServiceProvider, Provider2 selectedEhrIdStorageProvider, ConverterSelectingProvider converterSelectingProvider, RenamingMapperProvider renamingMapperProvider, Provider2 schedulersProvider, ChangeProducerProvider changeProducerProvider, Provider2 ehrStorageProvider, DependencyFactory3 emailMapperFactory) {
        this.module = downloadModule;
        this.apiServiceProvider = apiServiceProvider;
        this.selectedEhrIdStorageProvider = selectedEhrIdStorageProvider;
        this.ehrListResponseMapperProvider = converterSelectingProvider;
        this.renamingResponseMapperProvider = renamingMapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.ehrSettingsChangeProducerProvider = changeProducerProvider;
        this.ehrStorageProvider = ehrStorageProvider;
        this.ehrChangeEmailResponseMapperProvider = emailMapperFactory;
    }

    @Override
    public final Object get() {
        // Each provider is queried exactly once per get() and nothing is cached here, so every
        // call builds a controller from whatever instances the providers yield at that moment.
        EhrsApiService apiService = this.apiServiceProvider.get();
        SelectedEhrIdStorage selectedEhrIdStorage = this.selectedEhrIdStorageProvider.get();
        EhrListMapper ehrListResponseMapper = this.ehrListResponseMapperProvider.get();
        RenamingResponseMapper renamingResponseMapper = this.renamingResponseMapperProvider.get();
        SchedulerProvider schedulers = this.schedulersProvider.get();
        EhrSettingsChangeProducer ehrSettingsChangeProducer = this.ehrSettingsChangeProducerProvider.get();
        EhrRecordsStore ehrStorage = this.ehrStorageProvider.get();
        StringConverterAdapter ehrChangeEmailResponseMapper = this.ehrChangeEmailResponseMapperProvider.get();
        // Calling getClass() on the module throws NullPointerException if the module is null,
        // before any dependency is checked or used.
        this.module.getClass();
        // Each check carries the name of the dependency it guards, so a null from any provider
        // fails with that name before the controller exists.
        NullChecks.checkNotNullParameter("apiService", apiService);
        NullChecks.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
        NullChecks.checkNotNullParameter("ehrListResponseMapper", ehrListResponseMapper);
        NullChecks.checkNotNullParameter("renamingResponseMapper", renamingResponseMapper);
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        NullChecks.checkNotNullParameter("ehrSettingsChangeProducer", ehrSettingsChangeProducer);
        NullChecks.checkNotNullParameter("ehrStorage", ehrStorage);
        NullChecks.checkNotNullParameter("ehrChangeEmailResponseMapper", ehrChangeEmailResponseMapper);
        // The arguments follow the controller's constructor order: schedulers, API service, email
        // mapper, list mapper, renaming mapper, records store, selected-id storage, change
        // producer.
        return new ProfileEmailController(schedulers, apiService, ehrChangeEmailResponseMapper, ehrListResponseMapper, renamingResponseMapper, ehrStorage, selectedEhrIdStorage, ehrSettingsChangeProducer);
    }
}
