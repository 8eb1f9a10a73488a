/*
 * Reacts to the referral status switch: after updating the view model's services status, enabling
 * opens a bottom sheet of the fragment's change-status reasons and disabling changes the referral
 * status at once.
 */
package ru.syrivel.lk.referrals.details.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

import unnamed.BottomSheetListDialogs
import unnamed.ValueFunction

internal class ChangeStatusListener(
    private val fragment: ReferralDetailFragment
) : ValueFunction<Boolean, Unit> {

    override fun invoke(enable: Boolean) {
        fragment.viewModel.updateServicesStatus(enable)
        if (enable) {
            val title = fragment.getString(R.string.referrals_change_status_reason_title)
            BottomSheetListDialogs.show(fragment, BottomSheetListDialogArguments(title, fragment.changeStatusReasons.value))
        } else {
            // Disabling passes false with a null reason, taking timestamp, id and type from the
            // referral arguments.
            fragment.viewModel.changeReferralStatus(
                fragment.referralArguments.timestampMillis,
                fragment.referralArguments.referralId,
                fragment.referralArguments.referralType,
                false,
                null
            )
        }
    }
}
