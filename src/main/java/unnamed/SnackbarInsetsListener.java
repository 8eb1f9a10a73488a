/*
 * Copies the bottom, left and right insets into the bar's fields, then calls a bar method, and
 * returns the insets unchanged.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements InsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar transientBottomBar) {
        bar = transientBottomBar;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View ignored, WindowInsetsWrapper insets) {
        bar.A4nX1bliVOu5tt3JaUwef6k = insets.bottomInset();
        bar.EfcVhBKTa1o48OMCgwn4 = insets.leftInset();
        bar.YRCqs4nyxZgF = insets.rightInset();
        // Called only after all three fields hold the new insets.
        bar.zProvqpaUMaefPSeh();
        return insets;
    }
}
