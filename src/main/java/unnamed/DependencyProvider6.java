/*
 * Builds one of three objects on demand, chosen by providerId: an ObjectFetcher, a ScreenHolder2
 * or an IsResultReceiveByEmailEnabledUseCase. Each one wraps whatever the single injected
 * Provider3 returns. The provider has to yield the type that the chosen case casts to, or get()
 * throws ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase;

public final class DependencyProvider6 implements Provider2 {
    public final int providerId;
    public final SubcomponentContainer container;
    public final Provider3 provider;

    public DependencyProvider6(SubcomponentContainer container, Provider3 provider, int i) {
        this.providerId = i;
        this.container = container;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.providerId;
        SubcomponentContainer subcomponentContainer = this.container;
        Provider3 provider = this.provider;
        // Each call to get() builds a new object around the provider's current result. Any id
        // other than 0 or 1, such as 2 or -1, falls to the default case.
        switch (i) {
            case 0:
                AppointmentsRepository2 appointmentsRepository2 = (AppointmentsRepository2) provider.get();
                // getClass() only forces a NullPointerException here when container is null.
                subcomponentContainer.getClass();
                Intrinsics.checkNotNullParameter("appointmentsGateway", appointmentsRepository2);
                return new ObjectFetcher(appointmentsRepository2);
            case 1:
                DetailsRepository detailsRepository = (DetailsRepository) provider.get();
                subcomponentContainer.getClass();
                Intrinsics.checkNotNullParameter("gateway", detailsRepository);
                return new ScreenHolder2(detailsRepository);
            default:
                FeatureTogglesHolder featureTogglesHolder = (FeatureTogglesHolder) provider.get();
                subcomponentContainer.getClass();
                Intrinsics.checkNotNullParameter("featureToggleUseCase", featureTogglesHolder);
                return new IsResultReceiveByEmailEnabledUseCase(featureTogglesHolder);
        }
    }
}
