package unnamed;

/**
 * The stored object must be a SortOptionsView; run() casts it on every call.
 */
public final class ActionRunnable3 implements RefreshLayout.Callback {

    public final Object onDataChanged;

    public ActionRunnable3(Object obj) {
        this.onDataChanged = obj;
    }

    @Override
    public final void run() {
        ((SortOptionsView) onDataChanged).refresh();
    }
}
