/*
 * Runs one of three actions chosen by the kind code given at construction, casting the stored
 * target to the type that action needs. Kind 1 passes the target Call to a static Call method. Any
 * kind other than 0 or 1 shows the soft keyboard for a text field after checking it is non-null.
 */
package unnamed;

import com.google.android.material.textfield.TextInputEditText;
import com.melbevex.sdk.internal.call.Call;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeDialogFragment;

public final class TempPasswordActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public TempPasswordActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((StrippedTarget) obj).getClass();
                // This variant always fails.
                throw null;
            case 1:
                Call.aL2u3fEBzufTBCrjxExSp5UkhufQ4((Call) obj);
                return;
            // Covers kind 2 and every value outside 0 and 1; a null target fails the check before
            // the keyboard is shown.
            default:
                TextInputEditText textInputEditText = (TextInputEditText) obj;
                int initialState = TempPasswordChangeDialogFragment.INITIAL_STATE;
                NullChecks.checkExpressionNotNull("", textInputEditText);
                TextViewExtensionsKt.showKeyboard(textInputEditText);
                return;
        }
    }
}
