/*
 * A measurement message builder whose base object comes from a static call into the measurement
 * library.
 */
package unnamed;

public final class DefaultScopeProvider extends GeneratedMessageBuilder implements MeasurementBuilder {

    public DefaultScopeProvider() {
        super(com.google.android.gms.internal.measurement.pv6xQO5GcmLtMNuLT6LGLcL4jG.YGrmlw8EP2RkMqduGsSae());
    }
}
