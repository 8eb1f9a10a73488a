/*
 * Holds one constant, DEFAULT_VALUE, set to zero in a static initializer.
 */
package unnamed;

public final class Defaults extends BaseDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
