/*
 * Click handler that cancels a bottom sheet dialog, but only while the dialog is cancelable and
 * showing. Whether a click cancels it comes from a theme attribute that is read once and then
 * cached on the dialog.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class BottomSheetTouchOutsideListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BottomSheetTouchOutsideListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
            // The theme is read only on the first qualifying click, and setting the flag stores
            // the result. If the theme does not define the attribute, the value defaults to true.
            if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                // 16843611 is android.R.attr.windowCloseOnTouchOutside
                TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                bottomSheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                // The TypedArray is recycled right after its one value is read.
                obtainStyledAttributes.recycle();
                bottomSheetDialog.canceledOnTouchOutsideSet = true;
            }
            if (bottomSheetDialog.canceledOnTouchOutside) {
                bottomSheetDialog.cancel();
            }
        }
    }
}
