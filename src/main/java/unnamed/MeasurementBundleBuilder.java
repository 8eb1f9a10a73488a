/*
 * Passes a value from a Google measurement library call to its base class. Both constructors do
 * the same, and the int argument is ignored.
 */
package unnamed;

public final class MeasurementBundleBuilder extends MeasurementServiceBase implements MeasurementBinderInterface {
    public MeasurementBundleBuilder() {
        super(com.google.android.gms.internal.measurement.z2gSWZ38kbD2Y.BxFPvgh2cvFknqktkqu7());
    }

    public MeasurementBundleBuilder(int unused) {
        super(com.google.android.gms.internal.measurement.z2gSWZ38kbD2Y.BxFPvgh2cvFknqktkqu7());
    }
}
