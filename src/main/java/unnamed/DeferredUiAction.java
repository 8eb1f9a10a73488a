package unnamed;

import com.google.android.material.textfield.TextInputEditText;
import com.melbevex.sdk.call.ICallCompletionHandler;
import com.melbevex.sdk.internal.call.Call;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment;

/**
 * The payload type depends on kind, and a mismatched pair fails with ClassCastException at run
 * time.
 */
public final class DeferredUiAction implements Runnable {
    public final int kind;
    public final Object payload;

    public DeferredUiAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 expects an ICallCompletionHandler payload.
            case 0:
                Call.tG729vWdF7pjNCuHR4pFiPAEjy((ICallCompletionHandler) payload);
                break;
            // Every other kind expects a TextInputEditText payload.
            default: {
                TextInputEditText text = (TextInputEditText) payload;
                int defaultCode = ChangeEmailDialogFragment.DEFAULT_CODE;
                NullChecks.checkNotNullExpressionValue("::showSoftKeyboard", text);
                TextViewExtensionsKt.showKeyboard(text);
                break;
            }
        }
    }
}
