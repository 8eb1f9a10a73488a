/*
 * Supplies one of two Retrofit API service objects, picked by the switch id fixed at construction:
 * id 0 gives the appointments service, and every other id, negatives included, gives the
 * support-login service. Each get call takes a RetrofitClient from the injected provider and
 * passes it, with the module and the service class, to EhrIdFilter.fetchTyped. It checks the
 * result with AppointmentHelpers.checkProvidesNonNull before returning it.
 */
package unnamed;

import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService;
import ru.syrivel.lk.data.auth.support.api.services.SupportLoginApiService;

public final class ApiServiceProvider implements Provider2 {
    public final int switchId;
    public final ApiModule module;
    public final Provider3 provider;

    public ApiServiceProvider(final ApiModule instance, final Provider3 dependency, int id) {
        this.switchId = id;
        this.module = instance;
        this.provider = dependency;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0: {
                AppointmentsApiService service = (AppointmentsApiService) EhrIdFilter.fetchTyped(this.module, "retrofit", ((RetrofitClient) this.provider.get()), AppointmentsApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
            default: {
                SupportLoginApiService service = (SupportLoginApiService) EhrIdFilter.fetchTyped(this.module, "retrofit", ((RetrofitClient) this.provider.get()), SupportLoginApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
        }
    }
}
