/*
 * Draws one day cell of the month grid for the material date picker: up to one circle behind the
 * number, then the day number in a typeface and colour chosen from the cell's state. Each call
 * sets the typeface and colour of the shared text paint again before drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class CustomMonthView extends com.wdullaer.materialdatetimepicker.date.z2gSWZ38kbD2Y {
    public CustomMonthView(Context context, com.wdullaer.materialdatetimepicker.date.S0pL2XZBZA4 controller) {
        super(context, controller);
    }

    @Override
    public final void iWxGtQnFK3Ejj4XQu0(Canvas canvas, int year, int month, int day, int x, int y) {
        // The first circle's centre sits above the text baseline by a third of
        // tuTl9SGgRZyEGEshlUfBL, using integer division, so a value of 30 lifts the centre by 10.
        if (this.k5gMrDDjRv2G3i6 == day) {
            canvas.drawCircle(x, y - com.wdullaer.materialdatetimepicker.date.z2gSWZ38kbD2Y.tuTl9SGgRZyEGEshlUfBL / 3,
                    com.wdullaer.materialdatetimepicker.date.z2gSWZ38kbD2Y.S8Ab66Hp8otxpzne9GRvUQW, this.qx4bPtDWsiJ4bEaAtS);
        }
        // The day equal to k5gMrDDjRv2G3i6 is excluded here, so it never gets both circles; any
        // other day that passes this check is drawn bold (style 1).
        if (this.KrrcSMReOtn2xhK0dNZvdMKPVMS(year, month, day) && this.k5gMrDDjRv2G3i6 != day) {
            canvas.drawCircle(x,
                    com.wdullaer.materialdatetimepicker.date.z2gSWZ38kbD2Y.tuTl9SGgRZyEGEshlUfBL + y
                    - com.wdullaer.materialdatetimepicker.date.z2gSWZ38kbD2Y.vAhsQh5Jjc3hOn44Dxd,
                    com.wdullaer.materialdatetimepicker.date.z2gSWZ38kbD2Y.G4NTpg40K0xCe5bnhIYLTPjC7,
                    this.qx4bPtDWsiJ4bEaAtS);
            this.CzZMYoHvXo6Z8.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        } else {
            this.CzZMYoHvXo6Z8.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        }
        DatePickerDialog datePickerDialog = (DatePickerDialog)this.S8XFiHFE1Or1VbnW8l33sE6MOIX8;
        // Colour precedence: a day passing fMtePDBpqzf.QHQfUoReqYEn takes v7VQkhm0y0Ch even when
        // it equals k5gMrDDjRv2G3i6; the later branches apply only otherwise.
        if (datePickerDialog.fMtePDBpqzf.QHQfUoReqYEn(year, month, day)) {
            this.CzZMYoHvXo6Z8.setColor(this.v7VQkhm0y0Ch);
        } else if (this.k5gMrDDjRv2G3i6 == day) {
            // Bold is set again because the earlier typeface branch left this day in normal style.
            this.CzZMYoHvXo6Z8.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
            this.CzZMYoHvXo6Z8.setColor(this.cZ0CKyrYM37eiQKSfpbM);
        } else if (this.tPpPApliEa0 && this.DIFUziB4lpas == day) {
            this.CzZMYoHvXo6Z8.setColor(this.Wh426y1NzevIsIvzC);
        } else {
            this.CzZMYoHvXo6Z8.setColor(this.KrrcSMReOtn2xhK0dNZvdMKPVMS(year, month, day) ? this.KKOGhWKVF03LTknFPmh0qMzx
                    : this.BqRHWPfkTc6ZT0YMe3OI6);
        }
        // The number is formatted by String.format with the dialog's ZqWsHnV3ms1KiCKldxP8Q8zJRQzB
        // and the %d pattern, then drawn at baseline y.
        canvas.drawText(String.format(datePickerDialog.ZqWsHnV3ms1KiCKldxP8Q8zJRQzB, "%d", Integer.valueOf(day)), x, y, this.CzZMYoHvXo6Z8);
    }
}
