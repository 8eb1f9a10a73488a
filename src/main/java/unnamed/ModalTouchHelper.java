package unnamed;

public final class ModalTouchHelper {

    /**
     * Turns touch-modal mode off; a null dialog throws NullPointerException.
     */
    public static void disableTouchModal(ModalDialog modalDialog) {
        modalDialog.setTouchModal(false);
    }
}
