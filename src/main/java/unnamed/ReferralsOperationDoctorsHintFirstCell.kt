package unnamed

import ru.avapeter.selfservice.R

/**
 * Stateless cell: only its layout distinguishes it.
 */
internal class ReferralsOperationDoctorsHintFirstCell : Countable {
    override val layoutId: Int = R.layout.cell_referrals_operation_doctors_hint_first
}
