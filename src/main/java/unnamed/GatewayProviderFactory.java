/*
 * Builds one of three holder objects around a gateway taken from the supplied provider, with the
 * choice set by the variant fixed at construction. Each get() call fetches the gateway from the
 * provider again and wraps it in a new holder. The module is touched only through getClass(),
 * which throws if it is null.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GatewayProviderFactory implements rkXoThSWNz9VS {
    public final int variant;
    public final AnxietyTestDataModule gatewayFactory;
    public final Provider gatewayProvider;

    public GatewayProviderFactory(AnxietyTestDataModule module, Provider gatewayProvider, int variant) {
        this.variant = variant;
        this.gatewayFactory = module;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        AnxietyTestDataModule module = this.gatewayFactory;
        Provider provider = this.gatewayProvider;
        // variant selects which object is built from the gateway
        switch (variant) {
            // Variant 0 expects the provider to yield a DataGateway; any other type throws
            // ClassCastException at this cast.
            case 0: {
                DataGateway dataGateway = (DataGateway) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(dataGateway, "gateway");
                return new StateHolder10(dataGateway);
            }
            case 1: {
                ApiEndpointGateway gateway = (ApiEndpointGateway) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(gateway, "gateway");
                return new SettingsHolder(gateway);
            }
            // Every variant other than 0 and 1, negative values included, lands here and expects
            // the same gateway type as variant 1.
            default: {
                ApiEndpointGateway gateway = (ApiEndpointGateway) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(gateway, "gateway");
                return new HolderWrapper(gateway);
            }
        }
    }
}
