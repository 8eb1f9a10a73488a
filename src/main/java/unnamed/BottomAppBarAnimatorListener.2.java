/*
 * Listens to an animation on a BottomAppBar and, only if that animation ends without being
 * cancelled, runs a follow-up step on the bar. It passes along the menu view, menu id and FAB flag
 * captured at construction. Android calls onAnimationCancel before onAnimationEnd when an animator
 * is cancelled, so the flag set in the first method blocks the second.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuId, boolean isFabVisible) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuResId = menuId;
        this.fabVisible = isFabVisible;
    }

    /**
     * This is only ever set to true here, so after one cancel this instance skips the end step for
     * good.
     */
    public boolean cancelled;

    public final BottomAppBar bottomAppBar;
    public final boolean fabVisible;
    public final int menuResId;
    public final ActionMenuView menuView;


    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            // Captured before the field is zeroed below. For example, a stored 5 gives true here
            // and leaves the field at 0 after the block.
            boolean replaceMenu = bottomAppBar.QHQfUoReqYEn != 0;
            int oldMenuId = bottomAppBar.QHQfUoReqYEn;
            // The field is reset to 0 and the menu is cleared before qT1dEAEPr3mj receives the
            // saved id, so the field already reads 0 during that call.
            if (oldMenuId != 0) {
                bottomAppBar.QHQfUoReqYEn = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.qT1dEAEPr3mj(oldMenuId);
            }
            bottomAppBar.DIFUziB4lpas(this.menuView, this.menuResId, this.fabVisible, replaceMenu);
        }
    }
}
