/*
 * Supplies an int on demand: getValue() reads a number through a measurement library call chain,
 * casts it to int and returns it boxed.
 */
package unnamed;

import java.util.List;

public final class IntValueSupplier implements CallableSource {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object getValue() {
        List values = AppConfig.values;
        int level = (int) com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0().Wy16dBATRjzEtG3DQ3NcvOn();
        return level;
    }
}
