/*
 * Cancel-button click handler for a time picker: it calls one of the picker's own methods, then
 * cancels its inner Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class TimePickerCancelClickListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public TimePickerCancelClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = TimePickerDialog.G2mhXFPYBw;
        this.dialog.ewMdGKO0b77fl0ExmJeBWeFJJx();
        // The inner dialog may be null, in which case only the preceding call runs.
        Dialog dialog = this.dialog.ll5PM87OqwCufrcHLz1SsZKCP;
        if (dialog != null)
            dialog.cancel();
    }
}
