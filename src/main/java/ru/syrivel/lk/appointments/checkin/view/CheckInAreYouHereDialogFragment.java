/*
 * Shows a full-screen, cancelable dialog that asks the user to confirm they are here. The confirm
 * button notifies a callback taken from the target fragment and then closes the dialog, while the
 * dismiss button only closes it. The listener is resolved in onAttach and cleared in
 * onDestroyView. As a result, a confirm click only reaches the target while the listener is set,
 * and if the target does not implement CheckInCallback, confirming just dismisses the dialog.
 */
package ru.syrivel.lk.appointments.checkin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewVisibility;

public final class CheckInAreYouHereDialogFragment extends BaseDialogFragment {

    public final boolean cancelable = true;
    public final boolean fullscreen = true;
    public final int layoutRes = R.layout.dialog_fragment_check_in_are_you_here;
    /**
     * This is null when the target fragment is absent or is not a CheckInCallback, and again after
     * onDestroyView.
     */
    public CheckInCallback listener;

    /**
     * Получатель подтверждения "Я здесь"
     */
    public interface CheckInCallback {

        void onConfirm();

    }

    @Override
    public boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public boolean isFullscreen() {
        return this.fullscreen;
    }

    /**
     * Reuses the cancelable flag, so a tap outside the dialog cancels it as well.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    public boolean shouldBeCancelable() {
        return this.cancelable;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the dialog from holding on to the target fragment once its
        // view is gone.
        this.listener = null;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment fragment = getTargetFragment();
        // The instanceof test also yields null when there is no target fragment.
        this.listener = fragment instanceof CheckInCallback ? (CheckInCallback) fragment : null;
    }

    @Override
    public void setupButtons(final Bundle savedInstanceState) {
        setupComplete = true;
        View dialogView = this.getDialogView();
        AppCompatButton checkInImHereButton = dialogView.findViewById(R.id.checkInImHereButton);
        Intrinsics.checkNotNullExpressionValue(checkInImHereButton, "checkInImHereButton");
        final class ImHereClickAction extends Lambda implements Function0 {

            ImHereClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The field is read once into a local, so the null check and the call see the same
                // value.
                CheckInCallback callback = listener;
                if (callback != null) {
                    callback.onConfirm();
                }
                // Dismissal happens whether or not a listener was notified.
                dismissDialog(false, false);
                return Unit.INSTANCE;
            }
        }
        ViewVisibility.setClickAction(checkInImHereButton, new ImHereClickAction());

        AppCompatButton dismissButton = dialogView.findViewById(R.id.dismissButton);
        Intrinsics.checkNotNullExpressionValue(dismissButton, "dismissButton");
        final class DismissClickAction extends Lambda implements Function0 {

            DismissClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Closes the dialog with the same arguments as confirm, but sends no callback.
                dismissDialog(false, false);
                return Unit.INSTANCE;
            }
        }
        ViewVisibility.setClickAction(dismissButton, new DismissClickAction());
    }
}
