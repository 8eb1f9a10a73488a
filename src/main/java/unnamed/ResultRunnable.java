/*
 * Runs a ResultSupplier's supply method, with an integer position picking one branch of a switch.
 */
package unnamed;

public final class ResultRunnable implements tgYX8t3H06ldislB3 {
    public final int position;
    public final ResultSupplier target;

    public ResultRunnable(ResultSupplier resultSupplier, int i) {
        this.position = i;
        this.target = resultSupplier;
    }

    @Override // unnamed.tgYX8t3H06ldislB3
    public final void run() {
        int position = this.position;
        ResultSupplier target = this.target;
        // Case 0 and every other value follow identical steps, null-check target and then call
        // supply, so position 0 and position 5 behave the same.
        switch (position) {
            case 0:
                Intrinsics.checkNotNullParameter("$tmp0", target);
                target.supply();
                return;
            default:
                Intrinsics.checkNotNullParameter("$tmp0", target);
                target.supply();
                return;
        }
    }
}
