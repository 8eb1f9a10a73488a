package unnamed

import android.view.View
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment

/**
 * Focus listener of the recovery screen's phone and birth date fields: the error clears when the field
 * gains focus, not when it loses it. Same body as case 0 of FocusChangeListener (kind 0 = PasswordRecoveryFragment).
 */
internal class PhoneFocusChangeListener(val fragment: PasswordRecoveryFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) fragment.clearError()
    }
}
