/*
 * Continuation that runs once app settings resolve at startup. With non-null settings it hands the
 * queued crash reports to the report sender on the stored executor, then completes the reportsSent
 * task. With null settings it only logs a warning. Either way it returns an already-completed null
 * result.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

public final class CachedReportsSuccessContinuation implements Continuation {
  public final ReportsHolder reportManager;

  public final Executor executor;

  public CachedReportsSuccessContinuation(ReportsHolder reportManager, Executor executor) {
    this.reportManager = reportManager;
    this.executor = executor;
  }

  @Override
  public final PrefsListener then(Object appSettings) throws Exception {
    // Null settings skip sending but still return a completed result, so the continuation chain
    // does not fail here.
    if (appSettings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
      return RemoteConfigSettings.forResult(null);
    }
    ReportsHolder reportsHolder = this.reportManager;
    com.google.firebase.crashlytics.internal.common.J44KRH0nZ2CA768UcJxQf.X3Yl47W6qeLqh(reportsHolder.manager.reporter);
    ReportManager manager = reportsHolder.manager;
    manager.reporter.reportSender.sendReports(null, this.executor);
    manager.reporter.reportsSent.setResult(null);
    return RemoteConfigSettings.forResult(null);
  }
}
