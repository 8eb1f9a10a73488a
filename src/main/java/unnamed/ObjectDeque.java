/*
 * Holds a five-slot array shared as backing; size starts at zero.
 */
package unnamed;

public final class ObjectDeque<T> {
    public Object[] backing;
    public final Object[] elements = new Object[5];
    public int size = 0;

    public ObjectDeque() {
        Object[] objArr = this.elements;
        this.backing = objArr;
    }
}
