/*
 * Combines the callback and listener contracts into one interface type.
 */
package unnamed;

public interface BindableCallbacks extends CallbackContract, ListenerContract {
}
