/*
 * Declares abstract hooks to dispatch to a cache owner, accept values, and create subscribers per
 * key.
 */
package unnamed;

public abstract class EventDispatcher {
    public abstract boolean dispatchEvent(CacheOwner owner);

    public abstract void onValue(Object value);

    public abstract EventSubscriber createSubscriber(Object key);
}
