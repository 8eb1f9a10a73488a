/*
 * Handles the keyboard's Next action on the login form. It scrolls the scroll view to the password
 * input layout, then shows the keyboard on the password field.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import renrerel.kotlin.common.showKeyboard

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.login.view.BaseLoginFragment
import unnamed.ViewUtils2.dpToPx

class PasswordEditorActionListener(
    val fragment: BaseLoginFragment
) : TextView.OnEditorActionListener
{
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean
    {
        // Returning true consumes the action. Any other action id returns false, so default
        // handling runs.
        return if (actionId == EditorInfo.IME_ACTION_NEXT)
        {
            val layout = fragment.findCachedView(R.id.passwordInputLayout) as TextInputLayout
            // The target sits just above the layout. If top is 600 and dpToPx(4) gives 8, the
            // target is 592.
            val signInButtonY = layout.top - layout.dpToPx(4)
            val scrollView = fragment.findCachedView(R.id.scrollView) as NestedScrollView
            // smoothScrollBy takes deltas, so subtracting the current scroll turns absolute
            // targets into relative moves: X returns to 0 and Y to the target.
            scrollView.smoothScrollBy(0 - scrollView.scrollX, signInButtonY - scrollView.scrollY)
            (fragment.findCachedView(R.id.passwordInputEditText) as TextInputEditText).showKeyboard()
            true
        }
        else false
    }
}
