/*
 * Holder for one String, fixed at construction and possibly null.
 */
package unnamed;

public final class StringWrapper {

    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
