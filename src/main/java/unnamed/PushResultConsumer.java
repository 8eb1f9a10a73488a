/*
 * Error callback for marking a push as viewed. It logs the throwable together with the push id and
 * result, but only when at least one Timber tree is planted.
 */
package unnamed;

import timber.log.Timber;

public final class PushResultConsumer implements io.reactivex.functions.Consumer {
    public final String pushId;
    public final long result;

    public PushResultConsumer(long j, String str) {
        this.pushId = str;
        this.result = j;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        NullChecks.checkNotNullParameter("$type", this.pushId);
        // Checking the tree count skips building the message when no tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.e(th, "Failed to mark push as viewed: " + this.pushId + " for result " + this.result);
        }
    }
}
