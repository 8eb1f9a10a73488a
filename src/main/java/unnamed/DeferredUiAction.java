package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment;

/**
 * The payload type depends on kind, and a mismatched pair fails with ClassCastException at run
 * time.
 * (The merged call-SDK internal kind 0, a Call completion step, was dropped: no app code uses it.)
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
            // Every kind expects a TextInputEditText payload.
            default: {
                TextInputEditText text = (TextInputEditText) payload;
                int defaultCode = ChangeEmailDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullExpressionValue(text, "::showSoftKeyboard");
                TextViewExtensionsKt.showKeyboard(text);
                break;
            }
        }
    }
}
