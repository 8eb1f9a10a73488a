/*
 * Shows the referrals info bottom sheet after tracking a referral-list-click_question event. The
 * child fragment manager is searched by tag first, so a sheet that is already present is reused
 * instead of recreated. The sheet is added only if it is a DialogFragment that is not yet added,
 * which keeps repeated taps from stacking copies.
 */
package ru.syrivel.lk.dashboard.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.referralsinfo.ReferralsInfoBottomSheetDialogFragment

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.FragmentUtils
import unnamed.ResultSupplier

internal class OnViewCreated12(private val fragment: DashboardFragment) : ResultSupplier<Any?> {

    override fun currentValue(): Any? {
        val viewModel = fragment.viewModel
        val source = AnalyticsEventsFactory.ReferralOpenSource.DASHBOARD
        // The "From" parameter carries the DASHBOARD source's param value.
        val event = AnalyticsEvent("referral-list-click_question",
                AnalyticsParams.of("From", source.paramValue))
        viewModel.surveyUseCase.track(event)
        val manager = fragment.childFragmentManager
        var referralsInfoFragment: Fragment? = manager.findFragmentByTag("ReferralsInfoBottomSheetDialogFragment_TAG")
        if (referralsInfoFragment == null) {
            // Class.newInstance needs an accessible no-argument constructor on the sheet class, or
            // it throws at this call.
            referralsInfoFragment = ReferralsInfoBottomSheetDialogFragment::class.java.newInstance()
        }
        if (referralsInfoFragment is DialogFragment && !referralsInfoFragment.isAdded) {
            FragmentUtils.addFragment(manager, 0, referralsInfoFragment, "ReferralsInfoBottomSheetDialogFragment_TAG", 1)
        }
        return Unit
    }
}
