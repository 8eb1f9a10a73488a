/*
 * Passes each observed Boolean to the fragment's feedback form as its submit status.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

/**
 * Enables or disables the form's submit button; null values are ignored.
 */
class ButtonEnabledConsumer(private val fragment: FeedbackFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        val enabled = t ?: return
        // Throws when the fragment has no view or no feedbackForm child, so values must arrive
        // while its view exists.
        val feedbackForm: FeedbackSupportFormView =
            fragment.view?.findViewById<FeedbackSupportFormView>(R.id.feedbackForm) as FeedbackSupportFormView
        feedbackForm.setSubmitStatus(enabled)
    }
}
