/*
 * Supplies one of two objects, chosen by kind. Kind 0 builds a new tab selection store on every
 * call, and any other kind returns the signal held by the target proxy.
 */
package unnamed;

public final class ProviderSupplier2 implements Provider2 {

    public final int kind;

    public final Object target;

    public ProviderSupplier2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
        case 0:
            ((ColorSpaceUtils) target).getClass();
            TabSelectionStore tabSelectionStore = new TabSelectionStore();
            return tabSelectionStore;
        default:
            // The target must be a proxy here; a mismatched kind and target fails the cast.
            RefreshSignal refreshSignal = (RefreshSignal) ((BinderCallbackProxy) target).signal;
            AppointmentHelpers.checkProvidesNonNull(refreshSignal);
            return refreshSignal;
        }
    }
}
