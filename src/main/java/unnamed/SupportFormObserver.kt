package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

/** Shows the message error under the support form's message field; null is ignored. */
class SupportFormObserver(private val fragment: FaqFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        val error = t ?: return
        fragment.requireView().findViewById<FeedbackSupportFormView>(R.id.faqSupportForm).setMessageError(error)
    }
}
