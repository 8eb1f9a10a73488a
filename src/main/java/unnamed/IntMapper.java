/*
 * Extends BaseMapper with one mapping from an int value to an RGB int.
 */
package unnamed;

public interface IntMapper<T>
extends BaseMapper<T> {
    public int toRgb(int value);
}
