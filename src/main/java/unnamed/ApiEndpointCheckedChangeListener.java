/*
 * Forwards a checked-state change on a compound button in an endpoint list row to the adapter
 * delegate, as a selection of that row's position. A change is ignored while the button's tag
 * equals VIEW_TAG_IGNORE_CHANGES, so binding code can set the checked state without firing a
 * selection.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.debug.view.adapter.ApiEndpointAdapterDelegate;

public final class ApiEndpointCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ApiEndpointAdapterDelegate delegate;

    public final CellViewHolder holder;

    public ApiEndpointCheckedChangeListener(ApiEndpointAdapterDelegate apiEndpointAdapterDelegate, CellViewHolder holder) {
        this.delegate = apiEndpointAdapterDelegate;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ApiEndpointAdapterDelegate apiEndpointAdapterDelegate = this.delegate;
        Intrinsics.checkNotNullParameter(apiEndpointAdapterDelegate, "this$0");
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$this_with");
        Intrinsics.checkNotNullExpressionValue(buttonView, "buttonView");
        if (Intrinsics.areEqual(buttonView.getTag(), "VIEW_TAG_IGNORE_CHANGES")) {
            return;
        }
        // The position is read when the event happens rather than stored at construction, so it
        // stays correct after rows move. It can be RecyclerView.NO_POSITION when the holder is not
        // bound.
        Integer position = viewHolder.getBindingAdapterPosition();
        apiEndpointAdapterDelegate.select(position);
    }
}
