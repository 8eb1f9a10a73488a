/*
 * Supplier that holds no state and returns null on every get call.
 */
package unnamed;

public final class NullSupplier implements NullableSupplier {
    @Override
    public final Object get() {
        return null;
    }
}
