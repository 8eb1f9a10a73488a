/*
 * Handles a referral button click by its action type. A clinic call passes the phone to the
 * fragment. Opening addresses logs an analytics event, then goes to contacts. Online booking
 * passes the model to the fragment's appointment flow. Any other type throws
 * IllegalStateException.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams

internal class ReferralButtonClick(
    private val model: ReferralButtonModel,
    private val fragment: ReferralDetailFragment
) : () -> Unit {
    override fun invoke() {
        when (model.action) {
            // A null phone makes the click do nothing.
            ReferralButtonType.CALL_CLINIC -> model.phone?.let {
                fragment.onCallPhoneClick(it)
            }
            // The event is tracked before navigating, so it is logged even if navigation then
            // throws.
            ReferralButtonType.OPEN_ADRESSES -> {
                fragment.viewModel.run {
                    analytics.track(
                        AnalyticsEvent(
                            "referral-card_open-addresses",
                            AnalyticsParams.of("From", source.analyticsName)
                        )
                    )
                }
                fragment.findNavController().navigate(R.id.action_referral_detail_to_contacts)
            }
            ReferralButtonType.ONLINE_BOOKING -> fragment.onMakeAppointmentClick(model)
            else -> error("Booking operation can't be handled on this case")
        }
    }
}
