package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wdullaer.materialdatetimepicker.date.J44KRH0nZ2CA768UcJxQf;
import com.wdullaer.materialdatetimepicker.date.SkGhdaWEKaWfcqtwESGtUicNna;

/**
 * Moves the list's layout manager to a position and passes that position to the list's listener.
 */
public final class ScrollToPositionTask implements Runnable {
    public final SkGhdaWEKaWfcqtwESGtUicNna recyclerView;
    public final int position;

    public ScrollToPositionTask(SkGhdaWEKaWfcqtwESGtUicNna recyclerView, int position) {

        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {

        // The cast throws ClassCastException if the list uses another layout manager type, and a
        // null manager throws NullPointerException on the next line.
        LinearLayoutManager lm =  (LinearLayoutManager) recyclerView.getLayoutManager();
        lm.BqRHWPfkTc6ZT0YMe3OI6 = position;
        // The position is stored together with a zero value before the manager is asked to act on
        // it.
        lm.cZ0CKyrYM37eiQKSfpbM = 0;
        // The nested object may be null, so its field is set to -1 only when it is present.
        if (lm.JDI4KSsDuiWNO != null) {
            lm.JDI4KSsDuiWNO.S8XFiHFE1Or1VbnW8l33sE6MOIX8 = -1;
        }

        lm.kouKebSdk8FrmbVWT0Z2auF5hYyk();

        recyclerView.hdX8WJVTHN96shAU2r6m(recyclerView.S8RLbeDbkevksVE7HkCIpLDZ6Vw3);
        SkGhdaWEKaWfcqtwESGtUicNna.S0pL2XZBZA4 scrollListener = recyclerView.j1k9PI3vgEmD7;
        // With no listener set, the layout change still happens, but no one is given the position.
        if (scrollListener != null) {
            ((J44KRH0nZ2CA768UcJxQf) scrollListener).iWxGtQnFK3Ejj4XQu0(position);
        }
    }
}
