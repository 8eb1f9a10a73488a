/*
 * Message builder whose base is seeded with an instance returned by a static call.
 */
package unnamed;

public final class MeasurementClient extends GeneratedMessageBuilder implements MeasurementBuilder {
    public MeasurementClient() {
        super(com.google.android.gms.internal.measurement.dHJAWDWnGk.YGrmlw8EP2RkMqduGsSae());
    }
}
