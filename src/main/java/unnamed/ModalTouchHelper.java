/*
 * Clears touch-modal mode on a PopupWindow so outside touches pass through.
 */
package unnamed;

import android.widget.PopupWindow;

public final class ModalTouchHelper {

    public static void disableTouchModal(PopupWindow modalDialog) {
        modalDialog.setTouchModal(false);
    }
}
