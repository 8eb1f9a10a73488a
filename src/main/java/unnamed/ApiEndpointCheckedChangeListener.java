package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import ru.syrivel.lk.debug.view.adapter.ApiEndpointAdapterDelegate;

/**
 * Forwards a checked-state change to the delegate's onEndpointSelected, passing the holder's
 * current position.
 */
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
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", apiEndpointAdapterDelegate);
        RecyclerView.ViewHolder viewHolder = this.holder;
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$this_with", viewHolder);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.iIilfuZaFlSg5L1puZ("buttonView", buttonView);
        // Changes made while the button is tagged "VIEW_TAG_IGNORE_CHANGES" are dropped, so
        // setting the checked state from code under that tag reports no selection.
        if (Pvk6qLVSVxIpgENJS5QieSWaeF3.iWxGtQnFK3Ejj4XQu0(buttonView.getTag(), "VIEW_TAG_IGNORE_CHANGES")) {
            return;
        }
        // The position is read when the change happens, not when the listener was created.
        Integer position = viewHolder.getBindingAdapterPosition();
        apiEndpointAdapterDelegate.select(position);
    }
}
