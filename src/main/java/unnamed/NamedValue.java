/*
 * Pairs a name with a value in final fields; the constructor takes any Serializable and casts it
 * to T without a runtime check.
 */
package unnamed;

import java.io.Serializable;

public final class NamedValue<T> {

    public final String name;
    public final T value;

    public NamedValue(String name, Serializable value) {
        this.name = name;
        this.value = (T) value;
    }

    public NamedValue() {
        throw null;
    }
}
