/*
 * Event bus keyed by event name. subscribe adds a listener to a per-event concurrent queue, emit
 * calls that event's listeners in insertion order with the given params, and unsubscribe removes
 * one match. subscribeOnce wraps the listener in OnceListener, which unsubscribes itself before
 * forwarding its event.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Socket2 {

  public final ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>> listeners =
      new ConcurrentHashMap<>();

  public final void subscribe(String event, Listener listener) {
    ConcurrentLinkedQueue queue = listeners.get(event);
    if (queue == null) {
      ConcurrentLinkedQueue new2 = new ConcurrentLinkedQueue();
      // If two threads create a queue for the same event, putIfAbsent keeps one of them, and the
      // losing thread adopts the stored queue so no listener is lost.
      ConcurrentLinkedQueue existing = listeners.putIfAbsent(event, new2);
      queue = existing != null ? existing : new2;
    }
    queue.add(listener);
  }

  /** Removes the first listener equal to the given one, or wrapping it as a once listener. */
  public final void unsubscribe(String event, Listener listener) {
    ConcurrentLinkedQueue<Listener> x = listeners.get(event);
    if (x != null) {
      Iterator<Listener> it = x.iterator();

      while (it.hasNext()) {
        Listener l = it.next();
        // Only the first match is removed, so a listener subscribed twice needs two calls.
        if (!listener.equals(l)) {
          if (!(l instanceof Socket2.OnceListener)
              || !listener.equals(((Socket2.OnceListener) l).delegate)) {
            continue;
          }
        }
        it.remove();
        return;
      }
    }
  }

  public final void subscribeOnce(String event, Listener listener) {
    subscribe(event, new OnceListener(event, listener));
  }

  public void emit(String event, Object... params) {
    ConcurrentLinkedQueue<Listener> x = listeners.get(event);
    if (x != null) {
      for (Listener l : x) {
        l.onEvent(params);
      }
    }
  }

  public interface Listener {
    void onEvent(Object... params);
  }

  public final class OnceListener implements Listener {
    public final String eventName;
    public final Listener delegate;

    public OnceListener(String eventName, Listener delegate) {
      this.eventName = eventName;
      this.delegate = delegate;
    }

    @Override
    public final void onEvent(Object... params) {
      // Removing this wrapper before delegating means an emit of the same event made from inside
      // the delegate no longer reaches it.
      unsubscribe(eventName, this);
      delegate.onEvent(params);
    }
  }
}
