package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

/**
 * Shows the message error under the form's message field; an empty one clears it, null is ignored.
 */
class ViewStateObserver(private val fragment: FeedbackFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        val error = t ?: return
        val feedbackForm: FeedbackSupportFormView =
            fragment.view?.findViewById<FeedbackSupportFormView>(R.id.feedbackForm) as FeedbackSupportFormView
        feedbackForm.setMessageError(error)
    }
}
