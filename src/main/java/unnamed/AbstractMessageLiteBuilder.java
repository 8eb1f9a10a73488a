/*
 * Empty generic builder base tied to a message lite type and its own builder subtype; it is
 * cloneable and a MeasurementBuilder.
 */
package unnamed;

public abstract class AbstractMessageLiteBuilder<
        MessageType extends com.google.android.gms.internal.measurement.AbstractMessageLite<MessageType, BuilderType>,
        BuilderType extends AbstractMessageLiteBuilder<MessageType, BuilderType>
        > implements Cloneable, MeasurementBuilder {
}
