/*
 * Each onCreateDialog inflates a fresh content view, keeps it for dialogView(), wraps it in an
 * AppCompatDialog themed by getTheme(), and applies the subclass's cancel flags. Only after that
 * does it call setupDialog, so a subclass can find its views through dialogView() during setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * The dialog base of the EHR input dialog: the dialog shows the layout getLayoutId names, set up once by setupDialog;
 * back and a touch outside cancel it as the subclass allows, and not while isDismissAllowed says no.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public boolean setupDone;
    private View dialogView;

    public abstract int getLayoutId();

    public abstract void setupDialog(Bundle savedInstanceState);

    public boolean isOutsideCancelable() {
        return true;
    }

    public boolean isBackPressCancelable() {
        return true;
    }

    public boolean isDismissAllowed() {
        return true;
    }

    public final View dialogView() {
        return dialogView;
    }

    public final LifecycleOwner lifecycleOwner() {
        return this;
    }

    /**
     * allowingStateLoss picks dismissAllowingStateLoss, which still works after the host's state
     * is saved, when a plain dismiss() would throw.
     */
    public final void dismissDialog(boolean allowingStateLoss, boolean unused) {
        if (allowingStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null, false);
        setupDone = false;
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), getTheme()) {
            @Override
            public void cancel() {
                // Back presses and outside touches both reach cancel(), so a false
                // isDismissAllowed blocks both; a dismiss() called from code skips this check.
                if (isDismissAllowed()) {
                    super.cancel();
                }
            }
        };
        dialog.setContentView(dialogView);
        dialog.setCancelable(isBackPressCancelable());
        dialog.setCanceledOnTouchOutside(isOutsideCancelable());
        if (!setupDone) {
            setupDialog(savedInstanceState);
        }
        return dialog;
    }
}
