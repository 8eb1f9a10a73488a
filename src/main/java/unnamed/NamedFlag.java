/*
 * Holds an immutable pairing of a name with an enabled flag.
 */
package unnamed;

public final class NamedFlag {
    public final boolean enabled;
    public final String name;

    public NamedFlag(String name, boolean z) {
        this.name = name;
        this.enabled = z;
    }
}
