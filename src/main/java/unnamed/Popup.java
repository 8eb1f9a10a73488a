/*
 * Contract to show, dismiss and query a popup and its anchor view.
 */
package unnamed;

public interface Popup {

    PopupView getAnchorView();

    void dismiss();

    boolean isShowing();

    void show();
}
