package unnamed;

import android.view.View;

import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment;
import ru.syrivel.lk.auth.support.view.SupportLoginFragment;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

/**
 * Serves two fragments chosen by kind. 0 means PasswordRecoveryFragment and any other value means
 * SupportLoginFragment. A fragment that does not match kind fails with ClassCastException at the
 * cast.
 */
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
                PasswordRecoveryFragment recoveryFragment = (PasswordRecoveryFragment) baseFragment;
                int requestCode = PasswordRecoveryFragment.REQUEST_CODE;
                Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", recoveryFragment);

                // The error is cleared only when the field gains focus, not when it loses it.
                if (hasFocus) {
                    recoveryFragment.clearError();
                }

                return;
            default:
                SupportLoginFragment supportFragment = (SupportLoginFragment) baseFragment;
                int defaultId = SupportLoginFragment.DEFAULT_ID;
                Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", supportFragment);

                if (hasFocus) {
                    supportFragment.clearError();
                }

                return;
        }

    }
}
