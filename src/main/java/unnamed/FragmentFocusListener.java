/*
 * Shares one focus listener between two screens: kind 0 treats the fragment as a
 * PasswordRecoveryFragment and any other kind as a SupportLoginFragment, and in both cases the
 * fragment's error is cleared when a view gains focus.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment;
import ru.syrivel.lk.auth.support.view.SupportLoginFragment;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

public final class FragmentFocusListener implements View.OnFocusChangeListener {
    public final BaseFragment fragment;
    public final int kind;
    public FragmentFocusListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast relies on the constructor pairing kind 0 with a
                // PasswordRecoveryFragment; any other fragment type throws ClassCastException
                // here.
                PasswordRecoveryFragment recoveryFragment = (PasswordRecoveryFragment) baseFragment;
                int requestCode = PasswordRecoveryFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(recoveryFragment, "this$0");

                // Only gaining focus clears the error; losing focus leaves it as it is.
                if (hasFocus) {
                    recoveryFragment.clearError();
                }

                return;
            default:
                SupportLoginFragment supportFragment = (SupportLoginFragment) baseFragment;
                int defaultId = SupportLoginFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(supportFragment, "this$0");

                if (hasFocus) {
                    supportFragment.clearError();
                }

                return;
        }

    }
}
