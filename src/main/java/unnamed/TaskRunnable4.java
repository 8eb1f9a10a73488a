/*
 * Runs one of several actions on a single target object, chosen by the integer type given at
 * construction. It lets different deferred actions share one Runnable class, so the target's
 * runtime type must match what the chosen branch casts it to.
 */
package unnamed;

import com.google.android.material.textfield.TextInputEditText;
import com.melbevex.sdk.internal.Client;
import com.melbevex.sdk.internal.call.Call;
import com.melbevex.sdk.internal.signaling.Signaling;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeDialogFragment;

public final class TaskRunnable4 implements Runnable {

    /**
     * 1 to 3 call static methods of Client, Call and Signaling; 4 runs a ResultSupplier; any other
     * value shows the keyboard for a text field.
     */
    public final int type;

    public final Object target;

    public TaskRunnable4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((EmptyImpl) target).getClass();
                throw null;
            case 1:
                Client.X3Yl47W6qeLqh((Client) target);
                return;
            case 2:
                Call.Wy16dBATRjzEtG3DQ3NcvOn((Call) target);
                return;
            case 3:
                Signaling.D6GCTfKS7CbSrzB((Signaling) target);
                return;
            case 4:
                // The supplier is invoked only after the null check passes.
                ResultSupplier resultSupplier = (ResultSupplier) target;
                Intrinsics.checkNotNullParameter("$tmp0", resultSupplier);
                resultSupplier.invoke();
                return;
            default:
                // Default branch covers every type above 4, not only 5.
                TextInputEditText textInputEditText = (TextInputEditText) target;
                int initialState = TempPasswordChangeDialogFragment.INITIAL_STATE;
                Intrinsics.checkParameterIsNotNull("", textInputEditText);
                TextViewExtensionsKt.showKeyboard(textInputEditText);
                return;
        }
    }
}
