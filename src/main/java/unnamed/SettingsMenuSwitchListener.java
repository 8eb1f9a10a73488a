/*
 * Reports a settings-menu switch toggle to the delegate's item-click handler with the row's
 * adapter position, except when the button carries the ignore tag. The position is read when the
 * toggle happens, not when the listener is built, so it follows the row.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuSwitchDelegate;

public final class SettingsMenuSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsMenuSwitchDelegate delegate;
    public final CellViewHolder item;

    public SettingsMenuSwitchListener(SettingsMenuSwitchDelegate settingsMenuSwitchDelegate, CellViewHolder cellViewHolder) {
        this.delegate = settingsMenuSwitchDelegate;
        this.item = cellViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsMenuSwitchDelegate settingsMenuSwitchDelegate = this.delegate;
        NullChecks.checkNotNullParameter("this$0", settingsMenuSwitchDelegate);
        RecyclerView.ViewHolder viewHolder = this.item;
        NullChecks.checkNotNullParameter("$this_with", viewHolder);
        NullChecks.checkParameterIsNotNull("buttonView", buttonView);
        // Programmatic state changes are tagged so they don't trigger the click callback.
        if (!NullChecks.areEqual(buttonView.getTag(), "VIEW_TAG_IGNORE_CHANGES")) {
            // If the row is detached or not yet laid out, getAdapterPosition returns -1 and that
            // value still reaches the handler.
            settingsMenuSwitchDelegate.getOnItemClick().invoke(viewHolder.getAdapterPosition());
        }
    }
}
