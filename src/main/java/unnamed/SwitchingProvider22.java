/*
 * Builds one of ten kinds of object on each get call, chosen by the switch id fixed at
 * construction. Each branch starts from the single injected provider's value, cast to the type
 * that branch needs. Most branches wrap that value in a new object, id 2 builds the dashboard
 * Retrofit service through the module, and id 6 returns the provider's value itself. A provider
 * whose value has the wrong type for the id fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.data.dashboard.api.services.DashboardApiService;

public final class SwitchingProvider22 implements Provider2 {

    public final int switchId;

    /**
     * Typed as Object and cast to ApiModule only in case 2; every other id ignores it.
     */
    public final Object module;

    public final Provider3 provider;

    public SwitchingProvider22(final Object instance, final Provider3 dependency, int id) {
        this.switchId = id;
        this.module = instance;
        this.provider = dependency;
    }

    // switchId selects which binding this provider builds.
    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                return new StorageAccess(
                    (Context) provider.get()
                );
            case 1:
                return new NetworkErrorMessageMapper(
                    (ResourceProvider) provider.get()
                );
            case 2: {
                DashboardApiService service = (DashboardApiService) EhrIdFilter.fetchTyped(
                    ((ApiModule) module),
                    "retrofit",
                    ((RetrofitClient) provider.get()),
                    ((Class) DashboardApiService.class)
                );
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
            case 3:
                return new ApiEndpointSource(
                    (AppStorage) provider.get()
                );
            case 4:
                return new PushNotificationDeserializer(
                    (JsonMapper) provider.get()
                );
            case 5:
                return new OnboardingManager(
                    (SettingsStore) provider.get()
                );
            case 6:
                // No new object here: the provider's value is passed through after a cast.
                return (DefaultZeroDataFactory) provider.get();
            case 7:
                return new SberPayLocalStorage(
                    (Context) provider.get()
                );
            case 8:
                return new ValueHolder(
                    (Gateway) provider.get()
                );
            // Catches every id outside 0 to 8, negative ones too.
            default:
                return new ItemHolder(
                    (ResourceProvider) provider.get()
                );
        }
    }
}
