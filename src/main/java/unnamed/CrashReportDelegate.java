/*
 * Wraps one object and casts it to ReportTarget, EventStore or DebugFragment depending on the
 * interface method called; each instance suits only one role, since a wrong cast throws
 * ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.io.File;

import ru.syrivel.lk.debug.view.DebugFragment;

public final class CrashReportDelegate implements Reporting.ReportCallbacks, FetchContinuation, PrefsResource {

    public final Object delegateTo;

    public CrashReportDelegate(Object obj) {
        this.delegateTo = obj;
    }

    @Override
    public final Object handleEnqueueResult(AsyncResult result) {
        ReportTarget target = (ReportTarget) this.delegateTo;
        // Throws NullPointerException when the delegate is null; the result is otherwise
        // discarded.
        target.getClass();
        boolean isSuccessful;
        if (result.isSuccessful()) {
            QueuedReport report = (QueuedReport) result.getResult();
            report.getReportId();
            File file = report.getReportFile();
            // The report file of a successfully enqueued report is deleted; a failed delete is
            // only logged and still counts as success.
            if (file.delete()) {
                file.getPath();
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.getPath(), null);
            }
            isSuccessful = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    result.getException());
            isSuccessful = false;
        }
        // Returns a boxed Boolean: true once enqueued, false if enqueueing failed.
        return isSuccessful;
    }

    @Override
    public final Object getPendingReports() {
        return ((EventStore) this.delegateTo).getEvents();
    }

    @Override
    public final void onReportAction(AsyncResult result) {
        DebugFragment.updateFirebaseToken((DebugFragment) this.delegateTo, result);
    }
}
