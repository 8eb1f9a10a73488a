package unnamed

import ru.avapeter.selfservice.R

/**
 * The banner row above a doctor's feedback comments; it carries no data.
 */
class FeedbackHeaderCell : Countable {
    override fun count(): Int = R.layout.cell_choose_doctor_feedback_trust_us
}
