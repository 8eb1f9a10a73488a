/*
 * Fills the feedback form's email field from each emitted string, ignoring null and passing the
 * value through ifBlankOr together with the form's empty-email string.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

class EmailErrorObserver3<T>(private val fragment: FeedbackFragment) : Consumer<String?> {
    override fun accept(value: String?) {
        val email = value ?: return
        val formView = fragment.findCachedViewById(R.id.feedbackForm) as FeedbackSupportFormView
        formView.email.setText(email.ifBlankOr(formView.string(R.string.feedback_support_form_email_empty)))
    }
}
