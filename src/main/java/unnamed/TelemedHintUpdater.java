/*
 * Runs on each emitted tick and updates one appointment cell from the current time against a start
 * and end instant. Once the end has passed, it clears the delegate's disposables. Whenever the
 * active state differs from the delegate's showHint, it updates showHint and invokes
 * onTelemedClick. It then shows the room button inside [start, end), hides both views after the
 * end, and changes nothing before the start. The clock is read separately for each check.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.list.view.adapter.AppointmentsListCellDelegate;

public final class TelemedHintUpdater implements Consumer {

    public final AppointmentsListCellDelegate delegate;
    public final long endMillis;
    public final long startMillis;
    public final CellViewHolder cellViewHolder;
    /**
     * Receives true while the room button is shown and false once both views are hidden after the
     * end.
     */
    public final Function1<Boolean, Unit> onTelemedVisibility;

    public TelemedHintUpdater(AppointmentsListCellDelegate cellDelegate, long endMillis, long startMillis, CellViewHolder cellViewHolder, Function1<Boolean, Unit> updateDayWithIndicatorCallback) {
        this.delegate = cellDelegate;
        this.endMillis = endMillis;
        this.startMillis = startMillis;
        this.cellViewHolder = cellViewHolder;
        this.onTelemedVisibility = updateDayWithIndicatorCallback;
    }

    @Override
    public final void accept(Object obj) {
        Long mills = (Long) obj;
        boolean isActiveAppointment = true;
        long nowMillis = System.currentTimeMillis();
        new DateTimeModel(nowMillis);
        // With endMillis 1000 and a now of 1000, the appointment counts as inactive and the
        // disposables are cleared.
        if (!(nowMillis < this.endMillis)) {
            isActiveAppointment = false;
            this.delegate.getDisposables().clear();
        }
        // Before startMillis the state is still active, because only the end is checked here. The
        // guard makes onTelemedClick fire only when the state changes, not on every tick.
        if (this.delegate.getShowHint() != isActiveAppointment) {
            this.delegate.setShowHint(isActiveAppointment);
            this.delegate.getOnTelemedClick().invoke();
        }
        long currentTimeMillis = System.currentTimeMillis();
        new DateTimeModel(currentTimeMillis);
        // The window includes startMillis and excludes endMillis, matching the active check above.
        if (this.startMillis <= currentTimeMillis && currentTimeMillis < this.endMillis) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.cellViewHolder.findCachedViewById(R.id.telemedHint);
            ViewUtils2.INSTANCE.setGone(appCompatTextView);
            AppCompatButton appCompatButton = (AppCompatButton) this.cellViewHolder.findCachedViewById(R.id.goTelemedRoomButton);
            ViewUtils2.INSTANCE.setVisible(appCompatButton);
            this.onTelemedVisibility.invoke(true);
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        new DateTimeModel(currentTimeMillis2);
        // A tick before startMillis matches neither branch, so the cell keeps whatever visibility
        // it already had.
        if (currentTimeMillis2 >= this.endMillis) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.cellViewHolder.findCachedViewById(R.id.telemedHint);
            ViewUtils2.INSTANCE.setGone(appCompatTextView2);
            AppCompatButton appCompatButton2 = (AppCompatButton) this.cellViewHolder.findCachedViewById(R.id.goTelemedRoomButton);
            ViewUtils2.INSTANCE.setGone(appCompatButton2);
            this.onTelemedVisibility.invoke(false);
        }
    }

}
