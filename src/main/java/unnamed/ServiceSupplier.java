/*
 * Supplies a value on demand: getValue() returns the result of a measurement library call chain
 * unchanged, as an Object.
 */
package unnamed;

import java.util.List;

public final class ServiceSupplier implements CallableSource {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object getValue() {
        List values = AppConfig.values;
        return com.google.android.gms.internal.measurement.QD01ZPG6IWmCKmPd9.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0().YRCqs4nyxZgF();
    }
}
