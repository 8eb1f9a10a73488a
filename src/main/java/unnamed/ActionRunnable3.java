package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The stored object must be a SortOptionsView; onRefresh() casts it on every call.
 */
public final class ActionRunnable3 implements SwipeRefreshLayout.OnRefreshListener {

    public final Object onDataChanged;

    public ActionRunnable3(Object obj) {
        this.onDataChanged = obj;
    }

    @Override
    public final void onRefresh() {
        ((SortOptionsView) onDataChanged).refresh();
    }
}
