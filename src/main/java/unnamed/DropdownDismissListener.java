package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

/**
 * On dismiss, sets a flag and stores the dismiss time in epoch milliseconds on the shared state,
 * then calls it with false.
 */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownMenuEndIconDelegate dropdownState;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdownState) {
        this.dropdownState = dropdownState;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuEndIconDelegate dropdownState = this.dropdownState;
        dropdownState.dropdownPopupDirty = true;
        dropdownState.dropdownPopupActivatedAt = System.currentTimeMillis();
        dropdownState.setEndIconChecked(false);
    }
}
