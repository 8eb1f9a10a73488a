/*
 * Dagger-style provider that builds a fresh use case or holder on every get call from one upstream
 * provider; the module is touched only through getClass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The selector picks the holder built from the one provider: 0 gives ForceUpdateEhrListUseCase, 1 gives
 * VoxCredentialsUseCase, and any other value gives TariffHolder.
 */
public final class GatewayProvider5
implements Provider2 {
    public final int selector;
    public final AnxietyTestDataModule module;
    public final Provider3 provider;

    public GatewayProvider5(AnxietyTestDataModule module, Provider3 provider, int n) {
        this.selector = n;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int n = this.selector;
        AnxietyTestDataModule module = this.module;
        Provider3 provider = this.provider;
        switch (n) {
            case 0: {
                // The cast throws ClassCastException if the provider supplies the wrong type for
                // this selector.
                EhrRepository ehrsGateway = (EhrRepository)provider.get();
                // getClass serves only to throw NullPointerException when the module is null.
                module.getClass();
                // Throws with the parameter name if the provider returned null.
                Intrinsics.checkNotNullParameter(ehrsGateway, "ehrsGateway");
                return new ForceUpdateEhrListUseCase(ehrsGateway);
            }
            case 1: {
                VoxAuthGateway telemedGateway = (VoxAuthGateway)provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(telemedGateway, "telemedGateway");
                return new VoxCredentialsUseCase(telemedGateway);
            }
            default: {
                CounterSource gateway = (CounterSource)provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(gateway, "gateway");
                return new TariffHolder(gateway);
            }
        }
    }
}
