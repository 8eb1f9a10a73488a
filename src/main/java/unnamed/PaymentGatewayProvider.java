/*
 * Creates one of three use cases, chosen by a switchId fixed at construction. Id 0 gives
 * AppointmentsHistoryUseCase and 1 gives MissedScreeningsUseCase, both built from a CounterSource.
 * Any other id gives SummaryDataEhrsForPayUseCase, built from an AnxietyTestGateway. One
 * gatewayProvider serves every case, so it must yield the type the id selects.
 */
package unnamed;

public final class PaymentGatewayProvider implements Provider2 {
    public final Provider3 gatewayProvider;
    public final AnxietyTestDataModule module;

    @Override // unnamed.Provider2
    public final Object get() {
        int i = this.switchId;
        AnxietyTestDataModule anxietyTestDataModule = this.module;
        Provider3 provider3 = this.gatewayProvider;
        switch (i) {
            case 0: {
                // The cast is not checked against the id; a provider yielding another type throws
                // ClassCastException here. The module is only null-checked through getClass.
                CounterSource counterSource = (CounterSource) provider3.get();
                anxietyTestDataModule.getClass();
                Intrinsics.checkNotNullParameter("gateway", counterSource);
                return new AppointmentsHistoryUseCase(counterSource);
            }
            case 1: {
                CounterSource counterSource = (CounterSource) provider3.get();
                anxietyTestDataModule.getClass();
                Intrinsics.checkNotNullParameter("gateway", counterSource);
                return new MissedScreeningsUseCase(counterSource);
            }
            // Every id other than 0 and 1, such as 2 or -1, lands here.
            default: {
                AnxietyTestGateway anxietyTestGateway = (AnxietyTestGateway) provider3.get();
                anxietyTestDataModule.getClass();
                Intrinsics.checkNotNullParameter("paymentsGateway", anxietyTestGateway);
                return new SummaryDataEhrsForPayUseCase(anxietyTestGateway);
            }
        }
    }

    public final int switchId;

    public PaymentGatewayProvider(AnxietyTestDataModule anxietyTestDataModule, Provider3 provider3, int i) {
        this.switchId = i;
        this.module = anxietyTestDataModule;
        this.gatewayProvider = provider3;
    }
}
