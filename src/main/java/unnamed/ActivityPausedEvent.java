/*
 * A queued remote call that reports one activity's pause to the analytics service reached through
 * a lifecycle forwarder, passing the wrapped activity and the task's sessionId.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityPausedEvent extends RemoteCallTask {
  public final Activity activity;
  public final ActivityLifecycleForwarder forwarder;

  public ActivityPausedEvent(ActivityLifecycleForwarder activityLifecycleForwarder, Activity Activity) {
    super(activityLifecycleForwarder.target, true);
    this.forwarder = activityLifecycleForwarder;
    this.activity = Activity;
  }

  @Override
  public final void execute() throws RemoteException {
    // The service is read when the task runs, not when it is built, and is checked for null before
    // the remote call.
    AnalyticsService service = forwarder.target.analytics;
    Preconditions.checkNotNull(service);
    service.onActivityPaused(new IObjectWrapper<>(activity), sessionId);
  }
}
