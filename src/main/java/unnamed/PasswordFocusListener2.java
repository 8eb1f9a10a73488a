/*
 * Forwards focus changes to a PasswordChangeFragment, calling onPasswordFieldFocused only when
 * focus is gained. Losing focus does nothing.
 */
package unnamed;

import android.view.View;

import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment;

public final class PasswordFocusListener2 implements View.OnFocusChangeListener {
    public final PasswordChangeFragment fragment;

    public PasswordFocusListener2(PasswordChangeFragment passwordChangeFragment) {
        this.fragment = passwordChangeFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = PasswordChangeFragment.fragmentIndex;
        PasswordChangeFragment passwordChangeFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", passwordChangeFragment);
        // The view argument is not consulted, so the listener responds the same way for any view
        // it is attached to.
        if (z) {
            passwordChangeFragment.onPasswordFieldFocused();
        }
    }
}
