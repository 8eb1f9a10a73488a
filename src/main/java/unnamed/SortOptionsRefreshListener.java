package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The stored object must be a SortOptionsView; onRefresh() casts it on every call.
 */
public final class SortOptionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Object onDataChanged;

    public SortOptionsRefreshListener(Object obj) {
        this.onDataChanged = obj;
    }

    @Override
    public final void onRefresh() {
        ((SortOptionsView) onDataChanged).refresh();
    }
}
