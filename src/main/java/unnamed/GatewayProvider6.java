/*
 * Supplies a new use case on each get call, chosen by caseId: 0 builds ConfirmInOneStepUseCase, 1
 * builds PinCodeUseCase, and any other id builds ObserveDownloadUseCase. Every case pulls its
 * dependency from the same Provider3, casts it to the type that use case expects, and null-checks
 * it before construction.
 */
package unnamed;

public final class GatewayProvider6 implements Provider2 {
    public final int caseId;
    public final AnxietyTestDataModule module;
    public final Provider3 gatewayProvider;

    public GatewayProvider6(AnxietyTestDataModule module, Provider3 gatewayProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public final Object get() {
        int i = this.caseId;
        Provider3 gateway = this.gatewayProvider;
        // The cast comes before the null check, so a dependency of the wrong type fails with
        // ClassCastException rather than with the named null error.
        switch (i) {
            case 0:
                AppointmentConfirmationRepository confirmationGateway = (AppointmentConfirmationRepository) gateway.get();
                NullChecks.checkNotNullParameter("confirmationGateway", confirmationGateway);
                return new ConfirmInOneStepUseCase(confirmationGateway);
            case 1:
                SearchStateProvider pinCodeGateway = (SearchStateProvider) gateway.get();
                NullChecks.checkNotNullParameter("pinCodeGateway", pinCodeGateway);
                return new PinCodeUseCase(pinCodeGateway);
            default:
                DownloadCompleteObserver downloadOperator = (DownloadCompleteObserver) gateway.get();
                NullChecks.checkNotNullParameter("downloadOperator", downloadOperator);
                return new ObserveDownloadUseCase(downloadOperator);
        }
    }
}
