/*
 * An observer that takes each non-null emission, casts it to FileListRequest, finds the feedback
 * form in the fragment's view and shows those files as attachments.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

class FeedbackFormConsumer<T>(private val fragment: FeedbackFragment) : Observer<T>
{

    override fun onChanged(t: T)
    {
        // Null emissions are skipped, leaving the attachments already shown unchanged.
        if (t != null)
        {
            val files = t as FileListRequest
            val feedbackForm: FeedbackSupportFormView =
                fragment.view?.findViewById<FeedbackSupportFormView>(R.id.feedbackForm) as FeedbackSupportFormView
            feedbackForm.showAttachments(files)
        }
    }

}
