/*
 * Click listener that, on each click, sets the enabled state of the picker's
 * JA3OLOQ3LDoox3Ar7NeXZHm4 field from a picker query, toggles t6hbMYwWbDHFnMvw, hands that field
 * back to the picker and finally calls jHnpALEA7HSuxCuQ6k060l.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final MaterialDatePicker picker;

    public DatePickerToggleListener(MaterialDatePicker materialDatePicker) {
        this.picker = materialDatePicker;
    }

    @Override
    public final void onClick(View view) {
        MaterialDatePicker materialDatePicker = this.picker;
        materialDatePicker.JA3OLOQ3LDoox3Ar7NeXZHm4.setEnabled(materialDatePicker.a4elMV5lfTwcB0NuPf().zmlOluVIDycWzI7uwVs6TV());
        // Toggling comes before the Yf4y4185nr43t9C call so that call sees the new toggled state.
        materialDatePicker.t6hbMYwWbDHFnMvw.toggle();
        materialDatePicker.Yf4y4185nr43t9C(materialDatePicker.t6hbMYwWbDHFnMvw);
        materialDatePicker.jHnpALEA7HSuxCuQ6k060l();
    }
}
