/*
 * Adapts a Handler to Executor: each execute call posts the Runnable, so it runs later on the
 * handler's Looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Converts a {@link Handler} into an {@link java.util.concurrent.Executor}.
 */
public final class HandlerExecutor implements Executor {
  public final Handler handler;

  public HandlerExecutor(final AppHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(final Runnable runnable) {
    handler.post(runnable);
  }
}
