/*
 * Supplies one of two API service objects on demand: serviceKind 0 yields a FaqApiService and any
 * other value a ServiceInfoApiService, each built through EhrIdFilter.fetchTyped from the stored
 * Screen and a client taken from clientSupplier.
 */
package unnamed;

import ru.syrivel.lk.data.faq.api.service.FaqApiService;
import ru.syrivel.lk.data.serviceInfo.api.ServiceInfoApiService;

public final class ServiceFactory implements Provider2 {
    public final int serviceKind;
    public final Screen retrofit;
    public final Provider3 clientSupplier;
    public ServiceFactory(Screen retrofit, Provider3 clientSupplier, int serviceKind) {
        this.serviceKind = serviceKind;
        this.retrofit = retrofit;
        this.clientSupplier = clientSupplier;
    }
    @Override
    public final Object get() {
        int i = this.serviceKind;
        Screen screen = retrofit;
        Provider3 provider3 = clientSupplier;
        switch (i) {
            case 0:
                // clientSupplier is asked again on every get() call, and its result is cast to
                // ZwBUB4nXjFaBunbGwu, so it must hand back that type or a ClassCastException
                // follows.
                FaqApiService faqApiService = (FaqApiService) EhrIdFilter.fetchTyped(screen, "retrofit", (ZwBUB4nXjFaBunbGwu) provider3.get(), FaqApiService.class);
                AppointmentHelpers.checkProvidesNonNull(faqApiService);
                return faqApiService;
            default:
                ServiceInfoApiService serviceInfoApiService = (ServiceInfoApiService) EhrIdFilter.fetchTyped(screen, "retrofit", (ZwBUB4nXjFaBunbGwu) provider3.get(), ServiceInfoApiService.class);
                AppointmentHelpers.checkProvidesNonNull(serviceInfoApiService);
                return serviceInfoApiService;
        }
    }
}
