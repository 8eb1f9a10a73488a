/*
 * Handles functional actions from the referral detail screen, and does nothing when the action's
 * model has no referral button. Booking goes straight to the fragment's appointment flow. Call and
 * open-address actions navigate to the functional screen with arguments built from the button, the
 * model's text views and the referral source. Other actions are ignored.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.referrals.functional.args.ReferralFunctionalScreenArguments
import unnamed.ReferralAction as ReferralDetailsFunctionalAction
import unnamed.createBundle

internal class ReferralFunctionalButtonClick(
    private val fragment: ReferralDetailFragment
) : (ReferralDetailsFunctionalAction) -> Unit {

    override fun invoke(action: ReferralDetailsFunctionalAction) {
        action.model.referralButton?.let {
            when (action) {
                is ReferralDetailsFunctionalAction.Booking -> fragment.onMakeAppointmentClick(it)
                is ReferralDetailsFunctionalAction.Call, is ReferralDetailsFunctionalAction.OpenAddress -> {
                    // The bundle holds a single entry, the arguments object under a fixed string
                    // key.
                    fragment.findNavController().navigate(
                        R.id.action_referral_detail_to_functional_screen,
                        createBundle(
                            "ReferralFunctionalScreenFragment_ARG_KEY" to ReferralFunctionalScreenArguments(
                                action.model.referralButton!!,
                                action.model.simpleTextViews,
                                fragment.referralArguments.source
                            )
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
