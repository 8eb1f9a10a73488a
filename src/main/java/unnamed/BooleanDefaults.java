/*
 * Holds one shared Boolean constant, fixed to Boolean.FALSE when the class loads.
 */
package unnamed;

public final class BooleanDefaults {
    public static final Boolean DEFAULT_FALSE;

    static {
        Boolean bool = Boolean.FALSE;
        DEFAULT_FALSE = bool;
    }
}
