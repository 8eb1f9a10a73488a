/*
 * Passes each edit, once applied, to the form view's listener as a plain string, if a listener is
 * set.
 */
package unnamed

import android.text.Editable
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

class FeedbackTextWatcher(
    val view: FeedbackSupportFormView,
) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        view.listener?.onMessageChanged(editable.toString())
    }
}
