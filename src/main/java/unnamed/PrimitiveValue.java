/*
 * Declares reading one value as a boolean, double, int, long or string.
 */
package unnamed;

public interface PrimitiveValue {
    boolean asBoolean() throws IllegalArgumentException;
    double asDouble() throws IllegalArgumentException;
    int asInt();
    long asLong() throws IllegalArgumentException;
    String asString();
}
