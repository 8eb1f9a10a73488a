/*
 * Touch listener for the login fragment. On a press it shows the keyboard for the password input
 * and clears the fragment's error.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.login.view.BaseLoginFragment;

public final class PasswordFieldTouchListener implements View.OnTouchListener {
    public final BaseLoginFragment fragment;

    public PasswordFieldTouchListener(BaseLoginFragment baseLoginFragment) {
        this.fragment = baseLoginFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseLoginFragment baseLoginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseLoginFragment, "this$0");
        // Action 0 is MotionEvent.ACTION_DOWN, so this runs once per press and not on moves or
        // release.
        if (motionEvent.getAction() == 0) {
            TextInputEditText textInputEditText = (TextInputEditText) baseLoginFragment.findCachedView(R.id.passwordInputEditText);
            Intrinsics.checkNotNullExpressionValue(textInputEditText, "passwordInputEditText");
            TextViewExtensionsKt.showKeyboard(textInputEditText);
            baseLoginFragment.hideError();
            // Returning false on every path leaves the event unconsumed, so the view's own touch
            // handling still runs.
            return false;
        }
        return false;
    }
}
