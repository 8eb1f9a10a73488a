/*
 * Clears a form error when a field gains focus, serving one of two fragment types. The kind passed
 * at construction picks how the stored fragment is cast: 0 means a password recovery fragment and
 * any other value means a support login fragment. A fragment that does not match its kind throws
 * ClassCastException on the first focus change.
 */
package unnamed;

import android.view.View;

import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment;
import ru.syrivel.lk.auth.support.view.SupportLoginFragment;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {

  public final int kind;
  public final BaseFragment fragment;

  public FocusChangeListener(BaseFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    switch (kind) {
      case 0:
        PasswordRecoveryFragment fragment =
            (PasswordRecoveryFragment) this.fragment;
        int defaultValue = PasswordRecoveryFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter("this$0", fragment);
        // Losing focus does nothing; only gaining focus clears the error.
        if (hasFocus) {
          fragment.clearError();
        }
        break;
      // Every kind other than 0 comes here.
      default:
        SupportLoginFragment fragment2 =
            (SupportLoginFragment) this.fragment;
        int defaultValue2 = SupportLoginFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter("this$0", fragment2);
        if (hasFocus) {
          fragment2.clearError();
        }
        break;
    }
  }
}
