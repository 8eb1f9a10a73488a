package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import ru.syrivel.lk.common.login.view.BaseLoginFragment

/**
 * Editor action of the login screen's password field: the keyboard's Done starts the login.
 */
class PhoneEditorActionListener(
    val fragment: BaseLoginFragment
) : TextView.OnEditorActionListener
{
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean
    {
        // Only IME_ACTION_DONE is consumed; other actions keep their default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            fragment.attemptToLogin()
            true
        }
        else false
    }
}
