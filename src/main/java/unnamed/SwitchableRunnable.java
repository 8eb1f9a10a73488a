package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import renrerel.kotlin.common.TextViewExtensionsKt;

import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment;

/**
 * Runs one of three actions chosen by id. The target must have the type that id expects, or the
 * cast throws ClassCastException.
 * (The merged library ids 0 = Balloon's highlight animation and 1 = a call-SDK callback step were dropped: no app code uses them.)
 */
public final class SwitchableRunnable
implements Runnable {
    public final int id;
    public final Object target;

    public SwitchableRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every id shows the keyboard for the edit text.
        switch (this.id) {
            default: {
                TextInputEditText editText = (TextInputEditText)this.target;
                int initialFlags = PaymentsSendReceiptsDialogFragment.INITIAL_FLAGS;
                NullChecks.checkParameterIsNotNull("", editText);
                TextViewExtensionsKt.showKeyboard(editText);
                return;
            }
        }
    }
}
