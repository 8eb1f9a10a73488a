/*
 * Holds a fixed 256-slot object array with a public tail index and no methods.
 */
package unnamed;

public final class ArrayQueue<T> {
    public int tail;
    public final Object[] elements = new Object[256];
}
