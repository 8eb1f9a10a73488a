/*
 * Keeps a single shared instance that holds a weak reference to an Activity.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class ActivityHolder2 {

  public static final ActivityHolder2 INSTANCE;

  static {
    ActivityHolder2 activityHolder = new ActivityHolder2();
    INSTANCE = activityHolder;
  }

  public ActivityHolder2() {}

  /**
   * Starts null, and being weak it lets the Activity be garbage collected.
   */
  public WeakReference<Activity> activityRef;
}
