/*
 * Handles the dashboard's completed-referrals click. It tracks the dashboardCompletedReferralClick
 * event, then hands a referrals intent to the fragment's navigation host provider, if one is
 * found. The intent is built from list arguments marked with the DASHBOARD source, and when no
 * provider exists only the event is sent.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.referrals.list.args.ReferralsListArguments

import unnamed.NavigationIntents
import unnamed.ResultSupplier
import unnamed.ViewUtils

internal class OnViewCreated10(private val fragment: DashboardFragment) : ResultSupplier<Any?> {

    override fun currentValue(): Any? {
        val viewModel = fragment.viewModel
        viewModel.surveyUseCase.track(AnalyticsEventsFactory.dashboardCompletedReferralClick)
        val arguments = ReferralsListArguments(AnalyticsEventsFactory.ReferralsListSource.DASHBOARD)
        val navHostProvider = ViewUtils.findNavHostProvider(fragment)
        if (navHostProvider != null) {
            navHostProvider.handleIntentData(NavigationIntents.referralsIntent(arguments))
        }
        return Unit
    }
}
