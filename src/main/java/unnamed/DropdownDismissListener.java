/*
 * Marks a J44KRH0nZ2CA768UcJxQf state object when an AutoCompleteTextView dropdown closes,
 * recording the close time.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final J44KRH0nZ2CA768UcJxQf dropdownState;

    public DropdownDismissListener(J44KRH0nZ2CA768UcJxQf dropdownState) {
        this.dropdownState = dropdownState;
    }

    @Override
    public final void onDismiss() {
        J44KRH0nZ2CA768UcJxQf dropdownState = this.dropdownState;
        // The flag and the timestamp are set before A4nX1bliVOu5tt3JaUwef6k(false) is called.
        dropdownState.gSqg6zhiM8ID7mTz5vNKOZBoGYSA = true;
        dropdownState.mxa6r0Zve7E0ROGthnl1jyF8 = System.currentTimeMillis();
        dropdownState.A4nX1bliVOu5tt3JaUwef6k(false);
    }
}
