/*
 * A HandlerThread at priority 10 whose Handler is created lazily on its looper; start the thread
 * before calling ensureHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundThread extends HandlerThread {
    public Handler handler;

    public BackgroundThread(String name) {
        super(name, 10);
    }

    public final synchronized void ensureHandler() {
        if (this.handler == null) {
            this.handler = new Handler(getLooper());
        }
    }
}
