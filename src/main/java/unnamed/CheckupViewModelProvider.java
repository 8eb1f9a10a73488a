/*
 * Supplies a new CheckupRepositoryImpl each time get is called, wiring it from five injected
 * providers: a checkup API service, three response mappers and selected EHR ID storage. The module
 * object takes no part in construction beyond being dereferenced.
 */
package unnamed;

import ru.syrivel.lk.data.pediatrics.checkup.api.services.PediatricsCheckupApiService;

public final class CheckupViewModelProvider implements Provider2 {
    public final CoreUtils module;
    public final Provider3<PediatricsCheckupApiService> apiServiceProvider;
    public final Provider3<MessageGroupMapper> checkupListMapperProvider;
    public final Provider3<AppointmentType2> detailMapperProvider;
    public final Provider3<CheckupUpdateResponseMapper> updateMapperProvider;
    public final Provider3<SelectedEhrIdStorage> ehrIdStorageProvider;

    public CheckupViewModelProvider(CoreUtils coreUtils, Provider3<PediatricsCheckupApiService> provider3, Provider3<MessageGroupMapper> provider32, Provider3<AppointmentType2> provider33, Provider3<CheckupUpdateResponseMapper> provider34, Provider3<SelectedEhrIdStorage> provider35) {
        this.module = coreUtils;
        this.apiServiceProvider = provider3;
        this.checkupListMapperProvider = provider32;
        this.detailMapperProvider = provider33;
        this.updateMapperProvider = provider34;
        this.ehrIdStorageProvider = provider35;
    }

    @Override
    public final Object get() {
        // Every provider is asked again on each get call, so whether dependencies are shared
        // across repositories rests on those providers.
        PediatricsCheckupApiService service = this.apiServiceProvider.get();
        MessageGroupMapper checkupListMapper = this.checkupListMapperProvider.get();
        AppointmentType2 detailMapper = this.detailMapperProvider.get();
        CheckupUpdateResponseMapper updateMapper = this.updateMapperProvider.get();
        SelectedEhrIdStorage ehrIdStorage = this.ehrIdStorageProvider.get();
        // Calling getClass on the module throws NullPointerException if it is null, the only use
        // made of it here.
        this.module.getClass();
        // Each dependency goes through NullChecks under its constructor parameter name before the
        // repository is built.
        NullChecks.checkNotNullParameter("apiService", service);
        NullChecks.checkNotNullParameter("checkupResponseListMapper", checkupListMapper);
        NullChecks.checkNotNullParameter("responseCheckupDetailMapper", detailMapper);
        NullChecks.checkNotNullParameter("checkupUpdateResponseMapper", updateMapper);
        NullChecks.checkNotNullParameter("selectedEhrIdStorage", ehrIdStorage);
        return new CheckupRepositoryImpl(service, checkupListMapper, detailMapper, updateMapper, ehrIdStorage);
    }
}
