/*
 * Supplies the referral all-done dashboard cell layout resource as its count() value.
 */
package unnamed

import ru.avapeter.selfservice.R

class ReferralDoneCellLayout(val layoutId: Int) : Countable {
    override fun count(): Int = R.layout.cell_dashboard_referral_all_done
}
