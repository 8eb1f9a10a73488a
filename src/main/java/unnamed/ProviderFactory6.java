/*
 * Serves five bindings from one provider class, choosing by the index given at construction and
 * taking the single input each needs from the wrapped provider. Only case 0 reads the owner, as an
 * ApiModule.
 */
package unnamed;

import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;
import ru.syrivel.lk.data.referrals.detail.api.service.ReferralDetailApiService;

// Provides one of several bindings, chosen by index.
public final class ProviderFactory6 implements Provider {
    public final Provider2 provider;
    public final int index;
    public final Object owner;

    public ProviderFactory6(Object obj, Provider2 provider2, int i) {
        this.index = i;
        this.owner = obj;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Builds the referral detail API with the "retrofit" name, then checks it is
                // non-null before returning it.
                ReferralDetailApiService referralsDetailsApi = (ReferralDetailApiService) ApiServiceFactory.create(
                        (ApiModule) this.owner, "retrofit", (HttpClient) this.provider.get(),
                        ReferralDetailApiService.class);
                ComponentRegistry.checkProvidesNonNull(referralsDetailsApi);
                return referralsDetailsApi;
            case 1:
                return new ErrorBodyParser((ErrorBodyConverter) this.provider.get());
            case 2:
                // The DAO comes from the Room database supplied by the provider and must be
                // non-null.
                ReferralDetailDao referralsDetailsDao = ((ScandinaviaRoomDatabase) this.provider.get())
                        .referralDetailDao();
                ComponentRegistry.checkProvidesNonNull(referralsDetailsDao);
                return referralsDetailsDao;
            case 3:
                return new DashboardInteractor((DashboardGateway) this.provider.get());
            // Index 4 and any other value not matched above end here.
            default:
                return new DecisionsInteractor((DecisionsGateway) this.provider.get());
        }
    }
}
