/*
 * Passes a value from an internal measurement factory call to the measurement service base
 * constructor.
 */
package unnamed;

public final class DefaultMeasurementMessage extends MeasurementServiceBase implements MeasurementBinderInterface {
    public DefaultMeasurementMessage() {
        super(com.google.android.gms.internal.measurement.P7ut5egcVMEDuViIZFaHrNP0YnsPZ.CzZMYoHvXo6Z8());
    }
}
