/*
 * Builds a new object on each get call. The gateway is taken fresh from the injected provider and
 * checked for null under the name "gateway" before it reaches the constructor. The module is
 * touched only through getClass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind picks the built object: 0 a CellHolder, 1 an IsShowVrtInfoUseCase, any other a
 * UserCheckInUseCase. The provider must supply the matching type or the cast throws ClassCastException.
 */
public final class GatewayProvider4 implements Provider2 {
    public final int kind;
    public final AnxietyTestDataModule factory;
    public final Provider3 provider;

    public GatewayProvider4(
        AnxietyTestDataModule testDataModule,
        Provider3 gatewayProvider,
        int kind
    ) {
        this.kind = kind;
        this.factory = testDataModule;
        this.provider = gatewayProvider;
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            case 0: {
                CounterSource counterSource = (CounterSource) this.provider.get();
                // Calling getClass on the module makes a null module throw NullPointerException
                // before anything is built.
                this.factory.getClass();
                // A null gateway fails the Kotlin parameter check, with "gateway" named in the
                // message.
                Intrinsics.checkNotNullParameter(counterSource, "gateway");

                return new CellHolder(counterSource);
            }
            case 1: {
                ScreenStateProvider2 screenStateProvider2 = (ScreenStateProvider2) this.provider.get();
                this.factory.getClass();
                Intrinsics.checkNotNullParameter(screenStateProvider2, "gateway");

                return new IsShowVrtInfoUseCase(screenStateProvider2);
            }
            default: {
                AppointmentsRepository2 appointmentsRepository2 = (AppointmentsRepository2) this.provider.get();
                this.factory.getClass();
                Intrinsics.checkNotNullParameter(appointmentsRepository2, "gateway");

                return new UserCheckInUseCase(appointmentsRepository2);
            }
        }
    }
}
