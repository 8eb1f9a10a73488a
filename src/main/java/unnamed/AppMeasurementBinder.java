/*
 * Builder that hands its superclass the value of a static measurement-package call.
 */
package unnamed;

public final class AppMeasurementBinder extends GeneratedMessageBuilder implements MessageBuilderContract {
    public AppMeasurementBinder() {
        super(com.google.android.gms.internal.measurement.o5XTZ2RAbVI5YsBl8gP1cUOY9c3F.YGrmlw8EP2RkMqduGsSae());
    }
}
