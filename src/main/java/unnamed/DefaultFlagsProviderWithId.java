/*
 * Subclass of MeasurementServiceBase whose constructor hands its superclass the result of one
 * static call.
 */
package unnamed;

public final class DefaultFlagsProviderWithId extends MeasurementServiceBase implements MeasurementBinderInterface {
    public DefaultFlagsProviderWithId(int i) {
        super(com.google.android.gms.internal.measurement.P7qMKHSEKTwGKsCaZfPIw.CzZMYoHvXo6Z8());
    }
}
