/*
 * Callable that returns the shared ResultState2.Idle singleton on every call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
  public EmptyResultCallable() {
  }

  @Override
  public final Object call() {
    return ResultState2.Idle.INSTANCE;
  }
}
