/*
 * Callable that loads a raw resource synchronously through RawResourceLoader with the given type
 * and argument. It uses the weakly held context while that context is still alive and the strongly
 * held fallback context otherwise.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final WeakReference contextRef;
    public final int type;
    public final String argument;
    public final Context fallbackContext;

    public ContextCallable(final WeakReference contextRef, final Context fallbackContext, final int type, final String argument) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        Context context = (Context) this.contextRef.get();
        // The weak reference is cleared once its context is collected, and the fallback keeps the
        // load working after that.
        if (context == null) {
            context = this.fallbackContext;
        }
        return RawResourceLoader.loadSync(this.type, context, this.argument);
    }
}
