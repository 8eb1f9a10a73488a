/*
 * Provider that builds a new object on every get, choosing the type by kind: 0 yields
 * ChatMessageAuthorMaps, and any other value yields AppointmentMapper2.
 */
package unnamed;

public final class FactorySupplier implements Provider2 {
    public final int kind;
    public final RetrofitHolder factory;

    public FactorySupplier(RetrofitHolder sv, int i) {
        this.kind = i;
        this.factory = sv;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The holder is only null-checked here and plays no part in building the result.
                this.factory.getClass();
                return new ChatMessageAuthorMaps();
            default:
                this.factory.getClass();
                return new AppointmentMapper2();
        }
    }
}
