/*
 * Forwards focus changes on a password field to the owning PasswordChangeFragment, acting only
 * when the view gains focus.
 */
package unnamed;

import android.view.View;

import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final PasswordChangeFragment fragment;

    public PasswordFocusListener(PasswordChangeFragment passwordChangeFragment) {
        this.fragment = passwordChangeFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Reads a static field of the fragment class, which makes sure that class is initialized
        // before the callback proceeds.
        int i = PasswordChangeFragment.classInitMarker;
        PasswordChangeFragment passwordChangeFragment = this.fragment;
        // Throws if the captured fragment is null, before any fragment method runs.
        NullChecks.checkNotNullParameter("this$0", passwordChangeFragment);
        // Losing focus (z false) leaves the fragment untouched; only gaining focus triggers the
        // callback.
        if (z) {
            passwordChangeFragment.onPasswordInputFocused();
        }
    }
}
