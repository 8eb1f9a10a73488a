/*
 * Creates a Retrofit service interface on each get(): type 0 yields the login API service and
 * every other type yields the Vox API service. Both are built from the stored context, the
 * "retrofit" name and a client taken fresh from the supplier.
 */
package unnamed;

import ru.syrivel.lk.data.auth.login.api.services.LoginApiService;
import ru.syrivel.lk.data.telemed.api.service.VoxApiService;

public final class RetrofitServiceProvider implements Provider2 {
   /**
    * Only 0 picks the login service, so for example 1 or 5 both give the Vox service.
    */
   public final int serviceType;
   public final AppContext context;
   public final Provider3 clientSupplier;

   public RetrofitServiceProvider(AppContext context, Provider3 clientSupplier, int serviceType){
      this.serviceType = serviceType;
      this.context = context;
      this.clientSupplier = clientSupplier;
   }

   @Override
   public final Object get() {
      int switching_provider_id = this.serviceType;
      AppContext networkModule = this.context;
      Provider3 clientProvider = this.clientSupplier;
      switch (switching_provider_id) {
         case 0:
            LoginApiService httpService = (LoginApiService) RetrofitServices.create(networkModule, "retrofit",
                    (RetrofitClient) clientProvider.get(), LoginApiService.class);
            // The created service goes through the project's provided-value check before it is
            // returned.
            NullChecks.checkProvided(httpService);
            return httpService;
         default:
            VoxApiService voxImplapiService = (VoxApiService) RetrofitServices.create(networkModule, "retrofit",
                    (RetrofitClient) clientProvider.get(), VoxApiService.class);
            NullChecks.checkProvided(voxImplapiService);
            return voxImplapiService;
      }
   }
}
