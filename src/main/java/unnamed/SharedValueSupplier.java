/*
 * Singleton supplier whose get reads FlagRegistry.entries and then returns a value from a
 * measurement library call.
 */
package unnamed;

import java.util.List;

public final class SharedValueSupplier implements ValueFunction {

    /**
     * Single shared instance; the class holds no state.
     */
    public static final SharedValueSupplier INSTANCE = new SharedValueSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure its class is initialized
        List entries = FlagRegistry.entries;
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
                .gwEzlhxtIhXnPuAC();
    }
}
