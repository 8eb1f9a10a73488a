/*
 * Hint cell whose count() returns its layout resource id, not a number.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class ReferralsOperationDoctorsHintFirstCell : Countable {
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_referrals_operation_doctors_hint_first
}
