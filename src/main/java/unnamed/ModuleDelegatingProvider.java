/*
 * Serves seven kinds of dependency through one Provider class, chosen by the switchId fixed at
 * construction. Each get() call casts the stored module and the value from dependencyProvider to
 * the types that case expects, so a switchId paired with the wrong module or provider fails with
 * ClassCastException. Cases 1 and 2 return the provided value itself, case 0 derives fragment
 * arguments, case 3 obtains a RecommendedApiService through RetrofitFactory, and the rest wrap the
 * provided value in a new object.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments;
import ru.syrivel.lk.appointments.survey.questionnaire.di.AppointmentQuestionnaireFillArgsInitializer;
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment;
import ru.syrivel.lk.data.recommended.api.services.RecommendedApiService;

public final class ModuleDelegatingProvider implements Provider {
    public final int switchId;
    public final Object module;
    public final Provider2 dependencyProvider;

    /**
     * Argument order is module, provider, switch index, unlike the field order.
     */
    public ModuleDelegatingProvider(Object obj, Provider2 provider2, int i) {
        this.switchId = i;
        this.module = obj;
        this.dependencyProvider = provider2;
    }

    @Override // unnamed.Provider
    public final Object get() {
        int i = this.switchId;
        Provider2 provider2 = this.dependencyProvider;
        Object obj = this.module;
        // Any switchId other than 0 to 5, including negative values, falls to the default case.
        switch (i) {
            case 0:
                AppointmentOptionalMapper appointmentOptionalMapper = (AppointmentOptionalMapper) obj;
                AppointmentQuestionnaireFillFragment appointmentQuestionnaireFillFragment = (AppointmentQuestionnaireFillFragment) provider2.get();
                // getClass() serves only to throw NullPointerException when the module is null;
                // the same pattern repeats in cases 1, 2, 4, 5 and the default.
                appointmentOptionalMapper.getClass();
                NullChecks.checkNotNullParameter("fragment", appointmentQuestionnaireFillFragment);
                // The Lazy is built fresh and read at once, so its initializer runs on every get()
                // call with no locking, and the Lazy itself caches nothing between calls.
                AppointmentQuestionnaireFillArguments appointmentQuestionnaireFillArguments = (AppointmentQuestionnaireFillArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppointmentQuestionnaireFillArgsInitializer(appointmentQuestionnaireFillFragment, appointmentQuestionnaireFillFragment)).getValue();
                ComponentRegistry.checkProvidesNonNull(appointmentQuestionnaireFillArguments);
                return appointmentQuestionnaireFillArguments;
            case 1:
                FormatHelper formatHelper = (FormatHelper) obj;
                BufferedPublisher bufferedPublisher = (BufferedPublisher) provider2.get();
                formatHelper.getClass();
                NullChecks.checkNotNullParameter("eventBus", bufferedPublisher);
                return bufferedPublisher;
            case 2:
                GatewayModule gatewayModule = (GatewayModule) obj;
                DepartmentMapMarker departmentMapMarker = (DepartmentMapMarker) provider2.get();
                gatewayModule.getClass();
                NullChecks.checkNotNullParameter("eventBus", departmentMapMarker);
                return departmentMapMarker;
            case 3:
                // Unlike the other cases, the module is passed to RetrofitFactory as a
                // ServiceContainer together with the provided HttpClient, the key "retrofit" and
                // the service class, rather than only being dereferenced.
                RecommendedApiService recommendedApiService = (RecommendedApiService) RetrofitFactory.fetchTyped((ServiceContainer) obj, "retrofit", (HttpClient) provider2.get(), RecommendedApiService.class);
                ComponentRegistry.checkProvidesNonNull(recommendedApiService);
                return recommendedApiService;
            case 4:
                ResourcesComponent resourcesComponent = (ResourcesComponent) obj;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider2.get();
                resourcesComponent.getClass();
                NullChecks.checkNotNullParameter("responseErrorBodyConverter", errorBodyConverter);
                return new ErrorMapper2(errorBodyConverter);
            case 5:
                ComponentHolder componentHolder = (ComponentHolder) obj;
                PreferencesStore preferencesStore = (PreferencesStore) provider2.get();
                componentHolder.getClass();
                NullChecks.checkNotNullParameter("preferencesAdapter", preferencesStore);
                return new FirstLaunchFlag(preferencesStore);
            default:
                FragmentUtils2 fragmentUtils2 = (FragmentUtils2) obj;
                ResourcesManager resourcesManager = (ResourcesManager) provider2.get();
                fragmentUtils2.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
                return new RecommendationTargetGroupMapper(resourcesManager);
        }
    }
}
