/*
 * Abstract generic base for listener holders. Its constructor takes a registration key typed to
 * the listener type L and keeps no field of it.
 */
package unnamed;

public abstract class ListenerHolder<A, L> {
    public ListenerHolder(final ListenerRegistration.Key<L> key) {
    }
}
