/*
 * Turns the result of a remote-config fetch Task into an RxJava Completable signal. On success it
 * completes the emitter. On failure it logs under the RemoteConfig tag and calls onError, so each
 * result triggers exactly one terminal call.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class RemoteConfigFetchEmitter implements OnCompleteListener<Boolean> {
    public final CompletableEmitter emitter;

    public RemoteConfigFetchEmitter(CompletableEmitter completionCallback) {
        this.emitter = completionCallback;
    }

    @Override
    public final void onComplete(Task<Boolean> prefsListener) {
        CompletableEmitter completionCallback = this.emitter;
        Intrinsics.checkNotNullParameter(completionCallback, "$emitter");
        Intrinsics.checkNotNullParameter(prefsListener, "task");
        if (prefsListener.isSuccessful()) {
            Intrinsics.checkNotNullExpressionValue(Timber.tag("RemoteConfig"), "Timber.tag(tag)");
            Timber.treeCount();
            completionCallback.onComplete();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(Timber.tag("RemoteConfig"), "Timber.tag(tag)");
        Exception exception = prefsListener.getException();
        // The log is written only when at least one Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.e(exception, "Failed to fetch remote config");
        }
        Exception exception2 = prefsListener.getException();
        // A failed task can report no exception, and the fallback IllegalStateException makes sure
        // onError always gets a non-null error.
        if (exception2 == null) {
            exception2 = new IllegalStateException("Unknown error during remote config fetching");
        }
        completionCallback.onError(exception2);
    }
}
