/*
 * Holds one int constant, DEFAULT_VALUE, assigned zero in a static initializer.
 */
package unnamed;

public final class Constants
    extends ResourcesStub
{
    public static final int DEFAULT_VALUE;

    static
        {
        DEFAULT_VALUE = 0;
        }
}
