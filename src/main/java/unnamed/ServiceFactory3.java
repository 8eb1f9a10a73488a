/*
 * Supplies one of seven objects on each get call, and the index fixed at construction chooses
 * which. Every branch casts the stored target to a module type and the provider's result to a
 * dependency type, and rejects a null dependency. It then builds a wrapper around the dependency,
 * returns it as is, or gets an API service from it.
 */
package unnamed;

import ru.syrivel.lk.data.onboarding.dynamic.api.OnboardingDynamicApiService;
import ru.syrivel.lk.data.recommendations.vaccination.api.services.RecommendationVaccinationApiService;
import ru.syrivel.lk.firebase.remote.RemoteConfigHandler;

public final class ServiceFactory3 implements Provider2 {

    /**
     * Module object that each branch casts to its own type; a target of the wrong type for the
     * chosen index fails with ClassCastException.
     */
    public final Object target;
    public final Provider3 provider;
    /**
     * Chooses the branch in get: 0 to 5 select the numbered cases, and any other value, negatives
     * included, falls through to the doctors wrapper.
     */
    public final int index;

    public ServiceFactory3(Object target, Provider3 provider, int index) {
        this.index = index;
        this.target = target;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Provider3 provider = this.provider;
        Object target = this.target;

        switch (index) {
            case 0: {
                CollectionArrays bundle = (CollectionArrays) target;
                // provider.get() runs on every get call, and each call builds a new
                // ResultStateMapper.
                ServiceProxyFactory gw = (ServiceProxyFactory) provider.get();
                // The getClass() result is unused; the call only throws NullPointerException when
                // the module is null.
                bundle.getClass();
                NullChecks.checkNotNull("errorBodyConverter", gw);
                return new ResultStateMapper(gw);
            }
            case 1: {
                FormatHelper module = (FormatHelper) target;
                RemoteConfigHandler remoteConfigHandler = (RemoteConfigHandler) provider.get();
                module.getClass();
                NullChecks.checkNotNull("remoteConfigHandler", remoteConfigHandler);
                // Returns the provided handler itself, with no wrapper.
                return remoteConfigHandler;
            }
            case 2: {
                // fetchTyped gets the module, a label, the client and the service interface, and
                // the result must then be non-null.
                OnboardingDynamicApiService value = (OnboardingDynamicApiService)
                        EhrIdFilter.fetchTyped((OnboardingApiModule) target, "retrofit", (RetrofitClient) provider.get(), OnboardingDynamicApiService.class);
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            }
            case 3: {
                CoreUtils module = (CoreUtils) target;
                ValueHolder resourceValueHolder = (ValueHolder) provider.get();
                module.getClass();
                NullChecks.checkNotNull("storage", resourceValueHolder);
                return new StorageProvider(resourceValueHolder);
            }
            case 4: {
                RetrofitHolder app = (RetrofitHolder) target;
                ServiceProxyFactory gw = (ServiceProxyFactory) provider.get();
                app.getClass();
                NullChecks.checkNotNull("errorBodyConverter", gw);
                return new ErrorBodyHolder(gw);
            }
            case 5: {
                SpannableUtils value = (SpannableUtils) target;
                RetrofitClient retrofit = (RetrofitClient) provider.get();
                value.getClass();
                NullChecks.checkNotNull("retrofit", retrofit);
                // Asks the client for an implementation of the vaccination service interface,
                // which must then be non-null.
                RecommendationVaccinationApiService res = retrofit.create(RecommendationVaccinationApiService.class);
                AppointmentHelpers.checkProvidesNonNull(res);
                return res;
            }

        }

        // Reached for every index outside 0 to 5, for example 6 or -1.
        CommonUtils2 module = (CommonUtils2) target;
        StateControlGateway repo = (StateControlGateway) provider.get();
        module.getClass();
        NullChecks.checkNotNull("stateControlGateway", repo);
        return new DoctorsWrapper(repo);
    }
}
