/*
 * Mutable holder for one int, which starts at 0 with either constructor.
 */
package unnamed;

public final class ValueHolder27 {
    public int value;

    public ValueHolder27() {
    }

    public ValueHolder27(int i) {
    }
}
