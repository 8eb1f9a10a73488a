/*
 * Subclass of MeasurementServiceBase built from the result of one fixed static call.
 */
package unnamed;

public final class DefaultFlagsProvider extends MeasurementServiceBase implements MeasurementBinderInterface {
    public DefaultFlagsProvider() {
        super(com.google.android.gms.internal.measurement.ukfGzx9lCcDpeLXLSL4XaRWp.CzZMYoHvXo6Z8());
    }
}
