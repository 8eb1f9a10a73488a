/*
 * Delivers one font result to every callback queued under a name, taking the list out of the
 * shared pending map under its lock and then invoking each callback.
 */
package unnamed;

import java.util.ArrayList;

public final class EventDispatcher2 implements Consumer2 {
    public final String eventName;

    public EventDispatcher2(String aEventName) {
        eventName = aEventName;
    }

    @Override
    public void accept(Object o) {
        FontRequestWorker.FontResult result = (FontRequestWorker.FontResult) o;
        ArrayList<Consumer2<FontRequestWorker.FontResult>> callbacks;

        synchronized (FontRequestWorker.sLock) {
            callbacks = FontRequestWorker.pendingReplies.getOrDefault(eventName, null);
            if (callbacks == null) {
                return;
            }
            // Removing the entry inside the lock means a second result for the same name finds
            // nothing and returns early.
            FontRequestWorker.pendingReplies.remove(eventName);
        }

        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).accept(result);
        }
    }
}
