package unnamed

import ru.avapeter.selfservice.R

class TimeDoctorFeedbackCell(val feedback: CommentItem) : AdapterItem {

    /**
     * The value changes when either the comment date or its text changes.
     */
    override fun provideValue(): Any = feedback.date + feedback.comment

    override fun count(): Int = R.layout.cell_time_doctor_feedback_comment
}
