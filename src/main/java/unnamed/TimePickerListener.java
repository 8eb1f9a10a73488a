/*
 * Implements three callbacks over one target whose type depends on the use. apply writes the
 * target as a String to a DatabaseWriter. The int check validates a time point on a
 * RadialPickerLayout. The state-save hook delegates to a TimePickerStateHolder's validator.
 */
package unnamed;

import android.os.Bundle;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

public final class TimePickerListener implements Transformer, Callback,
        com.wdullaer.materialdatetimepicker.time.SkGhdaWEKaWfcqtwESGtUicNna.J44KRH0nZ2CA768UcJxQf {
    public final Object target;

    public TimePickerListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        ((DatabaseWriter) obj).write((String) this.target);
        return null;
    }

    @Override
    public final boolean X3Yl47W6qeLqh(int i) {
        RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
        Timepoint timepoint = new Timepoint(i, radialPickerLayout.tG729vWdF7pjNCuHR4pFiPAEjy.aum4cuEdsXhUXrukbQHtp3,
                radialPickerLayout.tG729vWdF7pjNCuHR4pFiPAEjy.CzZMYoHvXo6Z8);
        // With sUc4FRe6PpZ3ccM false and getIsCurrentlyAmOrPm equal to 1, a value below 12 gains
        // 12, e.g. 3 becomes 15; the modulo 24 keeps it within 0..23.
        if (!radialPickerLayout.sUc4FRe6PpZ3ccM && radialPickerLayout.getIsCurrentlyAmOrPm() == 1
                && timepoint.S8XFiHFE1Or1VbnW8l33sE6MOIX8 < 12) {
            timepoint.S8XFiHFE1Or1VbnW8l33sE6MOIX8 += 12;
            timepoint.S8XFiHFE1Or1VbnW8l33sE6MOIX8 %= 24;
        }
        // With getIsCurrentlyAmOrPm equal to 0, a value of 12 or more wraps down, e.g. 15 becomes
        // 3 and 12 becomes 0.
        if (!radialPickerLayout.sUc4FRe6PpZ3ccM && radialPickerLayout.getIsCurrentlyAmOrPm() == 0
                && timepoint.S8XFiHFE1Or1VbnW8l33sE6MOIX8 >= 12) {
            timepoint.S8XFiHFE1Or1VbnW8l33sE6MOIX8 %= 12;
        }
        TimePickerDialog timePickerDialog = (TimePickerDialog) radialPickerLayout.YGrmlw8EP2RkMqduGsSae;
        // The type defaults to HOUR; FEugIUXXYruBY selects SECOND and takes precedence over
        // Sgy0Va1ElxWcg, which selects MINUTE.
        Timepoint.TYPE type = Timepoint.TYPE.HOUR;
        if (timePickerDialog.FEugIUXXYruBY) {
            type = Timepoint.TYPE.SECOND;
        } else if (timePickerDialog.Sgy0Va1ElxWcg) {
            type = Timepoint.TYPE.MINUTE;
        }
        // Returns the negation of the check made for this time point and type.
        return !timePickerDialog.u3uwIlP8DKD.lM3PMgwt43Ps6KizQ2I(timepoint, 0, type);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ((TimePickerStateHolder) this.target).validator.onSaveInstanceState(bundle);
    }
}
