/*
 * Provider that builds a new object on every get call and picks which one by its fixed id: a
 * StateHolder11, a LogoutUseCase or a TelemedController. Each is built from the wrapped supplier's
 * value after a cast and a named non-null check.
 */
package unnamed;

public final class GatewayProvider2 implements Provider2 {

    /**
     * Fixed at construction and read by get; 0 and 1 pick the first two cases, and every other
     * value falls to the default.
     */
    public final int id;
    public final AnxietyTestDataModule scope;
    public final Provider3 supplier;

    public GatewayProvider2(AnxietyTestDataModule scope, Provider3 supplier, int id) {
        this.id = id;
        this.scope = scope;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Provider3 supplier = this.supplier;
        switch (id) {
            case 0: {
                // The supplier is called once per get, and its result must be an
                // AppointmentConfirmationRepository or the cast throws ClassCastException.
                AppointmentConfirmationRepository confirmationGateway = (AppointmentConfirmationRepository) supplier.get();
                ParameterChecks.checkNotNull("confirmationGateway", confirmationGateway);
                return new StateHolder11(confirmationGateway);
            }
            case 1: {
                CompletableProvider logoutGateway = (CompletableProvider) supplier.get();
                ParameterChecks.checkNotNull("logoutGateway", logoutGateway);
                return new LogoutUseCase(logoutGateway);
            }
            // Any id other than 0 or 1, negatives included, lands here, so the supplier must then
            // yield a VoxAuthGateway.
            default: {
                VoxAuthGateway telemedGateway = (VoxAuthGateway) supplier.get();
                ParameterChecks.checkNotNull("telemedGateway", telemedGateway);
                return new TelemedController(telemedGateway);
            }
        }
    }
}
