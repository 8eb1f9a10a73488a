/*
 * Runs a resource handle either inline on the calling thread or posts it as a what-1 message to
 * the main looper, where MainThreadCallback runs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher {
  public final Handler handler =
      new Handler(Looper.getMainLooper(), new MainThreadCallback());

  // Set while a resource runs inline, so nested calls are posted instead.
  public boolean isRunning;

  /**
   * Synchronized with a reentrant lock, so a handle calling back here while running inline finds
   * isRunning set and gets posted.
   */
  public synchronized void runNowOrPost(ResourceHandle<?> runnable, boolean alwaysPost) {
    if (isRunning || alwaysPost) {
      handler.obtainMessage(1, runnable).sendToTarget();
    } else {
      isRunning = true;
      runnable.run();
      isRunning = false;
    }
  }

  public static final class MainThreadCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
      // Returning false passes any other message code on to the Handler's own handling.
      if (msg.what != 1) {
        return false;
      } else {
        ((ResourceHandle<?>)msg.obj).run();
        return true;
      }
    }
  }
}
