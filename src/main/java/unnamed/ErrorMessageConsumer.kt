/*
 * Observes the email value and writes it into the feedback form's email field. A blank or null
 * value is replaced by the form's empty-email string through ifBlankOr.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView
import unnamed.ConsoleLogger.Companion.ifBlankOr
import unnamed.ViewUtils2.getString

/**
 * Shows the form's email; a blank or missing one shows the empty-email text instead.
 */
class ErrorMessageConsumer(private val fragment: FeedbackFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        // The cast throws if the fragment has no view or no feedbackForm, because null cannot be
        // cast to the non-null type.
        val feedbackForm: FeedbackSupportFormView =
            fragment.view?.findViewById<FeedbackSupportFormView>(R.id.feedbackForm) as FeedbackSupportFormView
        feedbackForm.email.text = t.ifBlankOr(feedbackForm.getString(R.string.feedback_support_form_email_empty))
    }
}
