/*
 * Builds one dependency per get() call, choosing among nine cases by a switchId fixed at
 * construction. In most cases get() casts arg to a module type, takes one value from provider,
 * checks that value for null, and then wraps it or returns it. Case 2 instead builds an API
 * service from a client through ApiServiceFactory. Case 6 treats both arg and provider as
 * providers and combines their values. The class holds no cache, so each call repeats the work.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.data.headache.HeadacheFakeDoorResultGatewayImpl;
import ru.syrivel.lk.data.tests.api.services.EmotionalStateTestSelectedAnswersApiService;

public final class SwitchingProvider implements Provider {
    /**
     * Holds a module object for most cases, or a DependencyProvider for case 6; get() casts it for
     * the selected case, so a mismatched type throws ClassCastException.
     */
    public final Object arg;
    public final DependencyProvider provider;
    public final int switchId;

    /**
     * Fixes switchId to 6, the only case that calls get() on arg.
     */
    public SwitchingProvider(DependencyProvider provider, DependencyProvider argProvider) {
        this.switchId = 6;
        this.provider = provider;
        this.arg = argProvider;
    }

    /**
     * obj must have the type that case i casts to; any i outside 0 to 8 reaches the default
     * branch.
     */
    public SwitchingProvider(Object obj, DependencyProvider provider, int i) {
        this.switchId = i;
        this.arg = obj;
        this.provider = provider;
    }

    // switchId selects which dependency is built from arg and provider
    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                CoreModule coreModule = (CoreModule) this.arg;
                Object context = this.provider.get();
                // Casting null succeeds in Java, so this check is what rejects a null provider
                // value.
                NullChecks.checkNotNullParameter("context", (Context) context);
                return new ContextResources((Context) context);
            case 1:
                AppModule appModule = (AppModule) this.arg;
                Object resourcesManager = this.provider.get();
                NullChecks.checkNotNullParameter("resourcesManager", (ResourcesManager) resourcesManager);
                return new ResourcesWrapper((ResourcesManager) resourcesManager);
            case 2:
                ServiceModule serviceModule = (ServiceModule) this.arg;
                Object retrofit = this.provider.get();
                // The factory receives the module, the label "retrofit", the client and the
                // service interface class; the result is checked for null afterwards.
                EmotionalStateTestSelectedAnswersApiService service = (EmotionalStateTestSelectedAnswersApiService) ApiServiceFactory.create(serviceModule,
                        "retrofit", (RetrofitClient) retrofit,
                        EmotionalStateTestSelectedAnswersApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            case 3:
                DownloadModule downloadModule = (DownloadModule) this.arg;
                Object endpointUseCase = this.provider.get();
                NullChecks.checkNotNullParameter("getCurrentEndpointUseCase", (SettingsHolder) endpointUseCase);
                return new EndpointController((SettingsHolder) endpointUseCase);
            case 4:
                // Case 4 casts to the same module type as case 3.
                DownloadModule headacheModule = (DownloadModule) this.arg;
                Object preferences = this.provider.get();
                NullChecks.checkNotNullParameter("preferences", (PreferencesStore) preferences);
                return new HeadacheFakeDoorResultGatewayImpl((PreferencesStore) preferences);
            case 5:
                ComponentHolder componentHolder = (ComponentHolder) this.arg;
                Object preferencesAdapter = this.provider.get();
                NullChecks.checkNotNullParameter("preferencesAdapter", (PreferencesStore) preferencesAdapter);
                return new PreferencesAdapter((PreferencesStore) preferencesAdapter);
            case 6:
                // The repository is fetched before arg.get() runs, because Java evaluates
                // arguments left to right.
                return new UseCaseImpl((Repository) this.provider.get(),
                        (UseCaseDependency) ((DependencyProvider) this.arg).get());
            case 7:
                ContextModule contextModule = (ContextModule) this.arg;
                Object moduleContext = this.provider.get();
                NullChecks.checkNotNullParameter("context", (Context) moduleContext);
                return new ContextProvider((Context) moduleContext);
            case 8:
                GatewayModule gatewayModule = (GatewayModule) this.arg;
                Object gateway = this.provider.get();
                NullChecks.checkNotNullParameter("gateway", (GatewayRepository) gateway);
                return new AppointmentsUseCase((GatewayRepository) gateway);
            // For example, a switchId of 9 or -1 lands here; the provider's SurveyGateway is
            // returned as is after its null check.
            default:
                AppModule surveyModule = (AppModule) this.arg;
                Object surveyGateway = this.provider.get();
                NullChecks.checkNotNullParameter("gateway", (SurveyGateway) surveyGateway);
                return (SurveyGateway) surveyGateway;
        }
    }
}
