/*
 * A disposable whose cleanup, written by subclasses in onDispose, runs at most once and always on
 * the Android main thread. It runs directly when dispose is called there and is otherwise posted
 * to the main thread.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements io.reactivex.disposables.Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // Only the first caller to flip the flag gets past this point, so repeated or concurrent
        // dispose calls never run onDispose twice.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                // Not on the main thread: post the cleanup to it
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread after the disposed flag is already set.
     */
    public abstract void onDispose();
}
