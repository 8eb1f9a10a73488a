package unnamed;

import java.util.List;

/**
 * Stateless shared instance. Each get() re-evaluates isValid() and caches nothing.
 */
public final class FlagValueSupplier implements CallableSource {
    public static final FlagValueSupplier INSTANCE = new FlagValueSupplier();

    @Override
    public final Object get() {
        // Reads the flag registry so that it is initialized first
        List flags = FlagRegistry.flags;
        return ((Validatable) com.google.android.gms.internal.measurement.MjbwGBhyjJskdlFebQo4GecAbfF0O.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0()).isValid();
    }
}
