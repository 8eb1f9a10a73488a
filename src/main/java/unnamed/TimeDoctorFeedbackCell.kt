package unnamed

import ru.avapeter.selfservice.R

class TimeDoctorFeedbackCell(val feedback: CommentItem) : AdapterItem {

    /**
     * The value changes when either the comment id or its text changes.
     */
    override fun provideValue(): Any = feedback.id + feedback.text

    override val layoutId: Int = R.layout.cell_time_doctor_feedback_comment
}
