/*
 * Submits the entered SMS code through the delegate when the keyboard's send action fires.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.syrivel.lk.common.sms.util.SmsCodeInputDelegate

class EditorDoneListener(@JvmField val delegate: SmsCodeInputDelegate) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        // Only the send action is consumed by returning true; any other action id returns false,
        // so default handling still runs.
        val result = i == EditorInfo.IME_ACTION_SEND

        if (result) {
            delegate.submitEnteredCode()
        }

        return result
    }
}
