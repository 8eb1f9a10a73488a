/*
 * Referral status card cell, whose count returns a layout resource id rather than a quantity.
 */
package unnamed

import ru.avapeter.selfservice.R

data class ReferralDetailChangeStatusCardCell(
    val manualComplete: Boolean?,
    val isDone: Boolean
) : Countable {

    override fun count() = R.layout.cell_referral_detail_change_status_card
}
