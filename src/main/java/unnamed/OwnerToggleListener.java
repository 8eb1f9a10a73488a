/*
 * Dismisses the object the owner's provider returns when the toggle is switched off. Switching it
 * on does nothing.
 */
package unnamed;

public final class OwnerToggleListener implements AppContextHolder2.ToggleListener {
    public final AppContextHolder2 owner;

    public OwnerToggleListener(AppContextHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onToggle(boolean z) {
        AppContextHolder2 owner = this.owner;
        if (!z) {
            owner.provider.get().dismiss();
        }
    }
}
