package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel

/**
 * The referral's list of services, drawn by ReferralServicesListDelegate.
 */
data class ServicesListCell(
    val item: ReferralViewModel.ServicesList
) : Countable {
    override fun count(): Int = R.layout.cell_referral_view_services_list
}
