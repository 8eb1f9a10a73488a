package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment;

// (The merged WebRTC-internal case 0, a VideoFileRenderer step, was dropped: no app code uses it.)
public final class SwitchRunnable implements Runnable {
    public final int switching_field;
    public final Object captured;

    /**
     * The type of obj must match the case chosen by i, otherwise run() fails with
     * ClassCastException.
     */
    public SwitchRunnable(int i, Object obj) {
        this.switching_field = i;
        this.captured = obj;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.captured;
        switch (i) {
            // Every value treats captured as a text field and shows the keyboard for
            // it.
            default:
                TextInputEditText textInputEditText = (TextInputEditText) obj;
                int i2 = PasswordRecoverySmsCodeDialogFragment.NO_CODE;
                NullChecks.checkParameterIsNotNull("", textInputEditText);
                TextViewExtensionsKt.showKeyboard(textInputEditText);
                return;
        }
    }
}
