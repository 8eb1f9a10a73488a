/*
 * Builds one of two API service objects on demand. The index fixed at construction picks the
 * service type, the provider supplies a client, and the module plus that client go to
 * RetrofitFactory.fetchTyped.
 */
package unnamed;

import ru.syrivel.lk.data.apprating.api.services.AppRatingFeedbackApiService;
import ru.syrivel.lk.data.statecontrol.api.services.StateControlApiService;

public final class ApiServiceProvider implements Provider2 {
    public final int index;
    public final ServiceModule module;
    public final Provider3 provider;

    public ApiServiceProvider(ServiceModule serviceModule, Provider3 provider3, int i) {
        this.index = i;
        this.module = serviceModule;
        this.provider = provider3;
    }

    // Creates the API service selected by index from the provided retrofit instance.
    @Override
    public Object get() {
        // Index 0 yields the rating feedback service; any other value, including negative ones,
        // yields the state control service.
        switch (this.index) {
            case 0:
                ServiceModule serviceModule = this.module;
                // provider.get() runs on every call to get(), so each service creation asks the
                // provider for a client again.
                Object ratingService = RetrofitFactory.fetchTyped(serviceModule, "retrofit", (RetrofitClient) this.provider.get(), AppRatingFeedbackApiService.class);
                AppointmentHelpers.checkProvidesNonNull(ratingService);
                return (AppRatingFeedbackApiService) ratingService;
            default:
                ServiceModule serviceModule2 = this.module;
                Object stateControlService = RetrofitFactory.fetchTyped(serviceModule2, "retrofit", (RetrofitClient) this.provider.get(), StateControlApiService.class);
                AppointmentHelpers.checkProvidesNonNull(stateControlService);
                return (StateControlApiService) stateControlService;
        }
    }
}
