/*
 * Reacts to each finger lift on the text view by updating the dropdown object's flag and timestamp
 * around a call to its static handler, then leaves the event to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf dropdownMenu;
    public final AutoCompleteTextView view;

    public DropdownTouchListener(com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf dropdownMenu,
            AutoCompleteTextView autoCompleteTextView) {
        this.dropdownMenu = dropdownMenu;
        this.view = autoCompleteTextView;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP; other actions go straight to return false.
        if (motionEvent.getAction() == 1) {
            com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf dropdownMenu = this.dropdownMenu;
            dropdownMenu.getClass();
            // Reset the flag unless the previous activation was less than 300 ms ago
            long elapsed = System.currentTimeMillis() - dropdownMenu.mxa6r0Zve7E0ROGthnl1jyF8;
            // A negative elapsed time, from a clock set backwards, also resets the flag; e.g. 120
            // ms keeps it, while 500 ms clears it before the static call sees it.
            if (elapsed < 0L || elapsed > 300L) {
                dropdownMenu.gSqg6zhiM8ID7mTz5vNKOZBoGYSA = false;
            }
            // The static call runs while the flag still tells whether the previous lift was
            // recent; only afterwards is the flag set true and the timestamp renewed.
            com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf.iIilfuZaFlSg5L1puZ(dropdownMenu, this.view);
            dropdownMenu.gSqg6zhiM8ID7mTz5vNKOZBoGYSA = true;
            dropdownMenu.mxa6r0Zve7E0ROGthnl1jyF8 = System.currentTimeMillis();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
