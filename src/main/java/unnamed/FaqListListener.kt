package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

/** Enables or disables the support form's submit button; null is ignored. */
class FaqListListener(private val fragment: FaqFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        val enabled = t ?: return
        fragment.requireView().findViewById<FeedbackSupportFormView>(R.id.faqSupportForm).setSubmitStatus(enabled)
    }
}
