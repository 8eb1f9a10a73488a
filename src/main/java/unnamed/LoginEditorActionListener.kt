/*
 * When the keyboard's Done action fires, this hides the keyboard and calls attemptLogin on the
 * fragment's view model 50 ms later. It returns true only for Done, so any other action is left
 * unhandled.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import ru.syrivel.lk.common.login.view.BaseLoginFragment

class LoginEditorActionListener(
    val loginButton: BaseLoginFragment,
): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginButton.hideKeyboard(false)
            loginButton.requireView().postDelayed({ loginButton.viewModel.attemptLogin() }, 50)
            true
        } else false
    }
}
