/*
 * Static counter, lock object and initialization flag shared by all callers.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class LockState {
  public static int counter;
  public static final Object lock = new Object();
  @GuardedBy("sLock")
  public static boolean initialized;
}
