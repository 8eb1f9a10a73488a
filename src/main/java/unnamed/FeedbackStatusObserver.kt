package unnamed

import ru.syrivel.lk.feedback.view.FeedbackFragment

class FeedbackStatusObserver<in T>(private val fragment: FeedbackFragment):
    ValueObserver<Boolean?> {

    /**
     * Null statuses are ignored and leave the form as it was; non-null ones are passed to the
     * fragment's feedback form.
     */
    override fun onSubmitStatusChanged(value: Boolean?) {
        value?.let {
            fragment.feedbackForm.setSubmitStatus(it)
        }
    }
}
