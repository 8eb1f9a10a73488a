/*
 * Provider whose switchId picks which object get() builds: 0 wraps the ServiceInfoUseCases from
 * the shared provider in a ServiceInfoHolder, and any other id wraps a VoxAuthGateway from that
 * provider in a StateHolder5. Every call builds a new instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchingProvider9 implements Provider2 {
    public final int switchId;
    public final AnxietyTestDataModule module;
    public final Provider3 provider;

    public SwitchingProvider9(AnxietyTestDataModule module, Provider3 provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int val = this.switchId;
        AnxietyTestDataModule module = this.module;
        Provider3 provider = this.provider;
        switch (val) {
            case 0:

                ServiceInfoUseCases serviceInfoUseCases = (ServiceInfoUseCases) provider.get();
                // The getClass() call only throws if the module is null; the module is otherwise
                // unused in this branch.
                module.getClass();
                Intrinsics.checkNotNullParameter(serviceInfoUseCases, "serviceInfoUseCases");
                return new ServiceInfoHolder(serviceInfoUseCases);
            default:

                VoxAuthGateway telemedGateway = (VoxAuthGateway) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(telemedGateway, "telemedGateway");
                return new StateHolder5(telemedGateway);
        }
    }
}
