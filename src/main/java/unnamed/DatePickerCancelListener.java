/*
 * Click handler that closes a DatePickerDialog: if the dialog's t6hbMYwWbDHFnMvw flag is set, it
 * first calls X3Yl47W6qeLqh on Umii7AyOw35e0jpl1Pp, then cancels the Dialog held in
 * ll5PM87OqwCufrcHLz1SsZKCP.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;

public final class DatePickerCancelListener implements View.OnClickListener
{
    public final DatePickerDialog dialog;
    
    public DatePickerCancelListener(final DatePickerDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final SimpleDateFormat format = DatePickerDialog.ZV8Vz84M6OO9d;
        final DatePickerDialog dialog = this.dialog;
        if (dialog.t6hbMYwWbDHFnMvw) {
            dialog.Umii7AyOw35e0jpl1Pp.X3Yl47W6qeLqh();
        }
        final Dialog shownDialog = dialog.ll5PM87OqwCufrcHLz1SsZKCP;
        // When no Dialog is held, the click does nothing further.
        if (shownDialog != null) {
            shownDialog.cancel();
        }
    }
}
