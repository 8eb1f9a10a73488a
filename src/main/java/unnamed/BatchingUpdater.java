/*
 * Reduces the number of list-update callbacks by merging consecutive inserts, removes or
 * same-payload changes into one pending range, which is forwarded to the delegate only when a
 * different kind of event arrives or dispatchPendingEvent is called. Moves are never merged.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

// Coalesces consecutive updates of the same kind before forwarding them to the delegate
public final class BatchingUpdater implements ListUpdateCallback {
    public final ListUpdateCallback delegate;
    public Object batchPayload = null;
    public int batchStart = -1;
    public int batchCount = -1;
    /**
     * 0 means nothing is pending; 1 is insert, 2 is remove and 3 is change, and
     * dispatchPendingEvent reads the same codes.
     */
    public int batchType = 0;

    public BatchingUpdater(ListUpdateCallback updateCallback) {
        this.delegate = updateCallback;
    }

    @Override
    public final void onRemoved(int i, int i2) {
        // Merges when the new removal range reaches the pending start; for example, a pending
        // remove at 5 of 2 followed by a remove at 3 of 2 becomes a remove at 3 of 4.
        if (batchType == 2 && batchStart >= i && batchStart <= i + i2) {
            batchCount += i2;
            batchStart = i;
        } else {
            dispatchPendingEvent();
            batchStart = i;
            batchCount = i2;
            batchType = 2;
        }
    }

    @Override
    public final void onInserted(int i, int i2) {
        // For example, a pending insert at 5 of 2 followed by an insert at 7 of 3 becomes an
        // insert at 5 of 5.
        if (batchType == 1 && i >= batchStart && i <= batchStart + batchCount) {
            batchCount += i2;
            batchStart = Math.min(i, batchStart);
        } else {
            dispatchPendingEvent();
            batchStart = i;
            batchCount = i2;
            batchType = 1;
        }
    }

    @Override
    public final void onChanged(int i, int i2, Object obj) {
        // The payload is compared by reference, so equal but distinct payloads start a new batch.
        if (batchType == 3 && i <= batchStart + batchCount && i + i2 >= batchStart && batchPayload == obj) {
            int i3 = batchStart;
            batchStart = Math.min(i, i3);
            // Union of the two ranges: pending 4 of 3 plus 6 of 4 gives start 4 and count max(7,
            // 10) - 4 = 6.
            batchCount = Math.max(batchCount + i3, i + i2) - batchStart;
        } else {
            dispatchPendingEvent();
            batchStart = i;
            batchCount = i2;
            batchPayload = obj;
            batchType = 3;
        }
    }

    @Override
    public final void onMoved(int i, int i2) {
        dispatchPendingEvent();
        delegate.onMoved(i, i2);
    }

    /**
     * Callers must invoke this after their last update, or the final batch is never delivered.
     */
    public final void dispatchPendingEvent() {
        int i = batchType;
        if (i != 0) {
            ListUpdateCallback updateCallback = delegate;
            switch (i) {
                case 1:
                    updateCallback.onInserted(batchStart, batchCount);
                    break;
                case 2:
                    updateCallback.onRemoved(batchStart, batchCount);
                    break;
                case 3:
                    updateCallback.onChanged(batchStart, batchCount, batchPayload);
                    break;
            }
            batchPayload = null;
            batchType = 0;
        }
    }
}
