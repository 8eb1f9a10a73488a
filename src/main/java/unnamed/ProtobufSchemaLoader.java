/*
 * The static initializer tries to construct a protobuf schema class by reflection and ignores any
 * failure; fullSchemaState stays 0 either way.
 */
package unnamed;

public final class ProtobufSchemaLoader {
    public static final int fullSchemaState;

    static {
        fullSchemaState = 0;
        try {
            EmptyMarker8 schema = (EmptyMarker8) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {}
        new EmptyMarker8();
    }
}
