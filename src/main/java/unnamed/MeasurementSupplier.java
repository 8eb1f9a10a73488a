/*
 * Singleton supplier. On every call, get() reads a flag value from the instance currently returned
 * by the measurement flag holder's supplier.
 */
package unnamed;

import java.util.List;

public final class MeasurementSupplier implements CallableSource {
    public static final MeasurementSupplier INSTANCE;

    static {
        MeasurementSupplier measurementSupplier = new MeasurementSupplier();
        INSTANCE = measurementSupplier;
    }

    @Override
    public final Object get() {
        List list = AppConfig.names;
        return com.google.android.gms.internal.measurement.MeasurementFlagHolder.instanceSupplier.get().flagValue();
    }
}
