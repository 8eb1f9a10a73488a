/*
 * RxJava Action that, each time it runs, passes the held supplier to a not-null parameter check
 * and then calls currentValue() on it, discarding the result.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class CompletionRunnable implements Action {
    public final ResultSupplier viewModel;

    public CompletionRunnable(ResultSupplier resultSupplier) {
        this.viewModel = resultSupplier;
    }

    @Override
    public final void run() {
        ResultSupplier resultSupplier = this.viewModel;
        Intrinsics.checkNotNullParameter("$tmp0", resultSupplier);
        resultSupplier.currentValue();
    }
}
