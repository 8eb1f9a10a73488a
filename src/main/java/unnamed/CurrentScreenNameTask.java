/*
 * Remote call task that asks the context's analytics service for the current screen name and
 * passes the callback so the result reaches it. clearBundle resets the callback's bundle to null.
 */
package unnamed;

import android.os.RemoteException;

public final class CurrentScreenNameTask extends RemoteCallTask {
  public final AnalyticsClientContext context;
  public final AsyncCallback callback;

  public CurrentScreenNameTask(AnalyticsClientContext context, AsyncCallback callback) {
    super(context, true);
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void fetchCurrentScreenName() throws RemoteException {
    // The service is read from the context at call time, not at construction, so the task uses
    // whatever service the context holds when it runs.
    AnalyticsService service = context.service;
    EventListenerGuard.requireNonNull(service);
    service.getCurrentScreenName(callback);
  }

  @Override
  public final void clearBundle() {
    callback.setBundle(null);
  }
}
