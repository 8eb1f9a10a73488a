/*
 * Immutable holder of two strings, a key and a value, each set once.
 */
package unnamed;

public final class StringPair3{
    public final String key;
    public final String value;

    public StringPair3(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
