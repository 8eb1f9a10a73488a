/*
 * Listener that ignores the error it receives, removes its key from the composition loader's task
 * cache, then sets the shared flag to true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveKeyCallback implements ResultListener4 {
    public final String key;
    public final AtomicBoolean done;

    public RemoveKeyCallback(String key, AtomicBoolean done) {
        this.key = key;
        this.done = done;
    }

    @Override
    public final void onResult(Object e) {
        Throwable error = (Throwable) e;
        CompositionLoader.taskCache.remove(this.key);
        this.done.set(true);
    }
}
