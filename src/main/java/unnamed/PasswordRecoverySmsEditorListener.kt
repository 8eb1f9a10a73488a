/*
 * Keyboard action listener for the SMS code dialog: pressing Done runs the dialog's second
 * password-setting step.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment

class PasswordRecoverySmsEditorListener(val fragment: PasswordRecoverySmsCodeDialogFragment) :
  TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

    if (actionId == EditorInfo.IME_ACTION_DONE) {

      fragment.attemptToSetPasswordStep2()

      // Returning true marks the Done action as consumed, so the keyboard's default handling is
      // skipped.
      return true
    }

    // Any other action returns false and is left to default handling.
    return false
  }
}
