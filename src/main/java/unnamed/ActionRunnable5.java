/*
 * Adapts a ResultSupplier into a Runnable: run() passes the stored supplier to
 * Intrinsics.checkNotNullParameter, then calls its currentValue().
 */
package unnamed;

public final class ActionRunnable5 implements Runnable {
    public final ResultSupplier target;

    public ActionRunnable5(ResultSupplier resultSupplier) {
        this.target = resultSupplier;
    }

    @Override
    public final void run() {
        ResultSupplier currentValue = this.target;
        Intrinsics.checkNotNullParameter("$tmp0", currentValue);
        currentValue.currentValue();
    }
}
