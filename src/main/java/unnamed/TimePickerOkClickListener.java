/*
 * Handles a click on a TimePickerDialog. If ZV8Vz84M6OO9d is set and Yf4y4185nr43t9C() returns
 * true, it calls zfwsS64kh9UHu4hPIR(false); otherwise it calls ewMdGKO0b77fl0ExmJeBWeFJJx(). In
 * both cases it then calls WMFu50348a4wpYT2gv0KEu(false, false).
 */
package unnamed;

import android.view.View;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class TimePickerOkClickListener implements View.OnClickListener
{
  public final TimePickerDialog dialog;
  
  public TimePickerOkClickListener(TimePickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    TimePickerDialog dialog = this.dialog;
    // The && short-circuits, so Yf4y4185nr43t9C() runs only when the flag is true.
    if ((dialog.ZV8Vz84M6OO9d) && (dialog.Yf4y4185nr43t9C())) {
      dialog.zfwsS64kh9UHu4hPIR(false);
    } else {
      dialog.ewMdGKO0b77fl0ExmJeBWeFJJx();
    }
    dialog.WMFu50348a4wpYT2gv0KEu(false, false);
  }
}
