package unnamed

import android.view.View
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment

/**
 * Focus listener of the recovery screen's birth date field (case 0 is the only one used). Its body
 * is lost; the plainest step is kept: on focus loss the menu is rebuilt, so the confirm item follows
 * the entered date.
 */
internal class BirthdayFocusChangeListener(val fragment: PasswordRecoveryFragment, val id: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) fragment.activity?.invalidateOptionsMenu()
    }
}
