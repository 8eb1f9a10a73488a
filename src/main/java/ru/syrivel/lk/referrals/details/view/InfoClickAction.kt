/*
 * Shows the referral status help text in a bottom sheet dialog when the info action fires. It logs
 * an analytics event, wraps the status-info string as banner arguments, then looks up the dialog
 * in the fragment's child manager by tag, creating one only when none is found. The dialog is
 * committed under that same tag only when it is not already added.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.banner.BannerDialogArguments
import ru.syrivel.lk.common.banner.ReferralInstructionHowToCloseBottomSheetDialogFragment

import unnamed.prepareDialogTransaction
import unnamed.trackEvent as logEvent

internal class InfoClickAction(
    private val fragment: ReferralDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.analytics.logEvent(AnalyticsEventsFactory.referralListItemClickQuestion)
        val info = fragment.getString(R.string.referrals_change_status_info)
        val arguments = BannerDialogArguments(SpannableStringParcelable(info), null, null)
        val manager = fragment.childFragmentManager
        // Reuse the dialog already attached under this tag, otherwise create a new one
        var dialog: Fragment? = manager.findFragmentByTag("ReferralInstructionHowToCloseBottomSheetDialogFragment_TAG")
        if (dialog == null) {
            // newInstance needs a public no-argument constructor. The arguments reach the dialog
            // through the bundle passed to prepareDialogTransaction.
            dialog = ReferralInstructionHowToCloseBottomSheetDialogFragment::class.java.newInstance()
        }
        // The tag lookup can return any fragment, so this check keeps a non-dialog fragment
        // holding the tag from being added again.
        if (dialog is DialogFragment) {
            if (!dialog.isAdded) {
                prepareDialogTransaction(
                    dialog,
                    bundleOf("ReferralInstructionHowToCloseBottomSheetDialogFragment_ARG_KEY" to arguments),
                    manager
                )
                    .add(dialog, "ReferralInstructionHowToCloseBottomSheetDialogFragment_TAG")
                    .commit()
            }
        }
    }
}
