/*
 * Holds a context, a set of entries and a semaphore that starts with zero permits, so an acquire
 * blocks until some release.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class SemaphoreSetStore extends ContextBase {
    public final Semaphore lock = new Semaphore(0);
    public final Set entries;

    public SemaphoreSetStore(Context context, Set entries) {
        super(context);
        this.entries = entries;
    }
}
