/*
 * Touch listener on the login screen's phone field that, on a press, clears the shown error and
 * brings up the keyboard for the phone input.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import renrerel.kotlin.common.TextViewExtensionsKt;
import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.login.view.BaseLoginFragment;
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText;

public final class PhoneInputTouchListener implements View.OnTouchListener {

    public final BaseLoginFragment fragment;

    public PhoneInputTouchListener(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseLoginFragment baseLoginFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", baseLoginFragment);
        // Action 0 is MotionEvent.ACTION_DOWN, so only the initial press reacts, while moves and
        // releases pass straight through.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        // Hides the error, then opens the keyboard on the phone field.
        baseLoginFragment.hideError();
        TextViewExtensionsKt.showKeyboard((PhonePasteFromClipboardInputEditText) baseLoginFragment.findCachedView(R.id.phoneInputEditText));
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the keyboard is shown.
        return false;
    }
}
