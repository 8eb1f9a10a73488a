/*
 * Declares a single no-argument callback that implementers supply and callers invoke.
 */
package unnamed;

public interface Callback2 {
    void notifyChanged();
}
