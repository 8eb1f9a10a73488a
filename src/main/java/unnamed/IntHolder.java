/*
 * Holds a single int in value, which callers can read and overwrite freely.
 */
package unnamed;

public final class IntHolder {

    public int value;
}
