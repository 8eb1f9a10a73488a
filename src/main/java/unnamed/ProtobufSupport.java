/*
 * Looks up the protobuf ExtensionRegistry class once, at class load, and keeps it, or null when
 * the class is absent.
 */
package unnamed;

public final class ProtobufSupport {
    public static final Class<?> extensionRegistryClass;

    static {
        Class cls;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
