/*
 * Builds a new ReferralDetailRepository on every get() from three providers: an API service, a
 * mapper and the selected EHR id storage. The module is only checked and is not otherwise used.
 */
package unnamed;

import ru.syrivel.lk.data.referrals.detail.api.service.ReferralDetailApiService;

public final class ReferralDetailViewModelProvider implements Provider2 {
  public final CoreUtils module;

  public final Provider3<ReferralDetailApiService> apiServiceProvider;

  public final Provider3<ReferralDetailMapper> mapperProvider;

  public final Provider3<SelectedEhrIdStorage> storageProvider;

  public ReferralDetailViewModelProvider(CoreUtils coreUtils, Provider3 provider, Provider3 provider2, Provider3 provider3) {
      this.module = coreUtils;
      this.apiServiceProvider = provider;
      this.mapperProvider = provider2;
      this.storageProvider = provider3;
  }

  @Override
  public final Object get() {
      // Each get() calls all three providers once, in this order, before the module and parameter
      // checks run.
      ReferralDetailApiService referralDetailApiService = this.apiServiceProvider.get();
      ReferralDetailMapper referralDetailMapper = this.mapperProvider.get();
      SelectedEhrIdStorage selectedEhrIdStorage = this.storageProvider.get();
      // getClass() throws NullPointerException when module is null.
      this.module.getClass();
      NullChecks.checkNotNullParameter("apiService", referralDetailApiService);
      NullChecks.checkNotNullParameter("mapper", referralDetailMapper);
      NullChecks.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
      return new ReferralDetailRepository(referralDetailApiService, referralDetailMapper, selectedEhrIdStorage);
  }
}
