/*
 * Calls its callable when the task executes and expects a String result. Any exception thrown
 * inside the try, checked or not, is rethrown wrapped in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CallableRunTask extends BaseTask {

  public final Callable callable;

  public CallableRunTask(CallableSupplier callable) {
    super(false, null, null);
    this.callable = callable;
  }

  @Override
  public final void execute() {
    try {
      String result = (String) callable.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
