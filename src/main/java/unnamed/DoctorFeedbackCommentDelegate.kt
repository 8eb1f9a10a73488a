/*
 * Binds a doctor-feedback cell's comment, date, patient name and avatar into the comment row
 * layout.
 */
package unnamed

import kotlinx.android.synthetic.main.cell_time_doctor_feedback_comment.view.*
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.getString

class DoctorFeedbackCommentDelegate : BaseViewHolderAdapter<TimeDoctorFeedbackCell>(R.layout.cell_time_doctor_feedback_comment) {

    override fun onBindCell(cell: TimeDoctorFeedbackCell, holder: CellViewHolder) {
        with(holder.itemView) {
            val feedback = cell.feedback

            doctorFeedbackCommentTextView.text = feedback.comment
            doctorFeedbackDateTextView.text = feedback.date

            // A null or empty patient name shows the anonymous label instead of a blank.
            if (feedback.patientName.isNullOrEmpty()) {
                doctorFeedbackPatientNameTextView.text = getString(R.string.doctor_time_choose_anonymous)
            } else {
                doctorFeedbackPatientNameTextView.text = feedback.patientName
            }

            // Picks the avatar by rating: 0 and 1 have their own drawables, and any other value,
            // such as 5 or -1, falls through to the neutral one.
            when (feedback.rating) {
                0 -> doctorFeedbackImageView.setImageResource(R.drawable.ic_doctor_feedback_boy)
                1 -> doctorFeedbackImageView.setImageResource(R.drawable.ic_doctor_feedback_girl)
                else -> doctorFeedbackImageView.setImageResource(R.drawable.ic_doctor_feedback_neutral)
            }
        }
    }
}
