/*
 * Wraps one of four small actions in a Runnable, chosen by the kind code given at construction, so
 * one class can carry several deferred calls. The target is cast inside run to the type that kind
 * needs, so a mismatched pair fails with ClassCastException only when run executes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.melbevex.sdk.call.ICallCompletionHandler;
import com.melbevex.sdk.internal.call.Call;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment;

public final class ActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Call.EfcVhBKTa1o48OMCgwn4((ICallCompletionHandler) obj);
                return;
            case 1:
                // Puts the target's two stored values back to their start: the long to 0 and the
                // flag to false.
                io.sentry.android.core.S0pL2XZBZA4 tickState = (io.sentry.android.core.S0pL2XZBZA4) obj;
                tickState.BxFPvgh2cvFknqktkqu7.set(0L);
                tickState.tG729vWdF7pjNCuHR4pFiPAEjy.set(false);
                return;
            case 2:
                TextInputEditText textInputEditText = (TextInputEditText) obj;
                int noCode = PasswordRecoverySmsCodeDialogFragment.NO_CODE;
                NullChecks.checkExpressionNotNull("", textInputEditText);
                TextViewExtensionsKt.showKeyboard(textInputEditText);
                return;
            // Covers kind 3 and any value outside 0 to 2; a RecyclerView with no adapter fails the
            // non-null check.
            default:
                RecyclerView recyclerView = (RecyclerView) obj;
                NullChecks.checkParameterNotNull("$parent", recyclerView);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                NullChecks.checkNotNull(adapter);
                adapter.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
                return;
        }
    }
}
