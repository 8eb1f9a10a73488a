/*
 * Each non-null file list goes to the FAQ fragment's support form, which is looked up by id on
 * every change.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

/** Shows the support form's attachments; null is ignored. */
class FaqEntryListener(private val fragment: FaqFragment) : Observer<FileListRequest?> {
    override fun onChanged(t: FileListRequest?) {
        val files = t ?: return
        // requireView throws when the fragment has no view.
        fragment.requireView().findViewById<FeedbackSupportFormView>(R.id.faqSupportForm).showAttachments(files)
    }
}
