/*
 * A touch listener for a week-flipper cell that turns the cell's own press and release into
 * synthetic touch events on the cell's month drop-down icon. Touching the cell then behaves like
 * touching the icon. Only those two actions are consumed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.weekflipper.view.delegates.WeekFlipperCellDelegate;

public final class DropDownIconTouchListener implements View.OnTouchListener {
    public final CellViewHolder viewHolder;
    public final WeekFlipperCellDelegate delegate;

    public DropDownIconTouchListener(WeekFlipperCellDelegate weekFlipperCellDelegate, CellViewHolder cellViewHolder) {
        this.delegate = weekFlipperCellDelegate;
        this.viewHolder = cellViewHolder;
    }

    // Forwards press and release to the month drop-down icon, aimed at its centre.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WeekFlipperCellDelegate weekFlipperCellDelegate = this.delegate;
        // Both captured references are checked on every event, so a null throws before any event
        // is synthesized.
        NullChecks.checkNotNullParameter("this$0", weekFlipperCellDelegate);
        CellViewHolder cellViewHolder = this.viewHolder;
        NullChecks.checkNotNullParameter("$this_with", cellViewHolder);
        int action = motionEvent.getAction();
        boolean z = true;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action, such as move or cancel, is
        // not forwarded and returns false.
        if (action != 0) {
            if (action != 1) {
                z = false;
            } else {
                View iconView = (AppCompatImageButton) cellViewHolder.findCachedViewById(R.id.monthDropDownIconView);
                // The up event's eventTime is 100 ms after its downTime. For a 40×40 icon it lands
                // at (20.0, 20.0) in the icon's own coordinates, with meta state 0.
                iconView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), 100L + SystemClock.uptimeMillis(), 1, iconView.getWidth() / 2.0f, iconView.getHeight() / 2.0f, 0));
            }
        } else {
            View iconView = (AppCompatImageButton) cellViewHolder.findCachedViewById(R.id.monthDropDownIconView);
            // The down event uses the same instant for downTime and eventTime.
            iconView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, iconView.getWidth() / 2.0f, iconView.getHeight() / 2.0f, 0));
        }
        return z;
    }
}
