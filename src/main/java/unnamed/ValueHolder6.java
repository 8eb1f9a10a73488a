package unnamed;

/**
 * Holds one ValueSource, fixed at construction. No null check is made.
 */
public final class ValueHolder6 {
    public final ValueSource value;

    public ValueHolder6(ValueSource value) {
        this.value = value;
    }
}
