/*
 * Base class for one RecyclerView item type: it decides whether an item at a position is its type,
 * creates holders and binds them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ViewTypeDelegate<T> {
    public abstract boolean isForViewType(int i, List list);

    public abstract void onBindViewHolder(List list, int i, RecyclerView.ViewHolder viewHolder, List list2);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView);

    /**
     * Does nothing by default. Subclasses may override it to react when a holder is recycled.
     */
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    }
}
