package unnamed

import ru.avapeter.selfservice.R

/** The "trust us" banner row of the doctor screen; it carries no data (its delegate binds none). */
object DoctorFeedbackTrustUsCell : Countable {

    override fun count() = R.layout.cell_choose_doctor_feedback_trust_us
}
