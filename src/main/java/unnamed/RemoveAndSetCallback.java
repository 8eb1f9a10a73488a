/*
 * On any result, removes the callback stored under its key from PendingCallbacks and sets the
 * shared AtomicBoolean, so whoever holds that flag can see a result arrived.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveAndSetCallback implements ResultListener4 {
    public final String key;
    public final AtomicBoolean flag;

    public RemoveAndSetCallback( String str, AtomicBoolean atomicBoolean) {

        this.key = str;
        this.flag = atomicBoolean;
    }

    @Override // unnamed.ResultListener4
    public final void onResult(Object obj) {
        String key = this.key;
        AtomicBoolean flag = this.flag;

        // The cast only checks the type, and the event is not read afterwards.
        ResultEvent result = (ResultEvent) obj;
        PendingCallbacks.callbacks.remove(key);
        flag.set(true);
    }
}
