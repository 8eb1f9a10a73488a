/*
 * Opens all results from a dashboard card: currentValue first records an analytics event through
 * the fragment's view model, then asks the nav host provider to switch to the summary tab with the
 * summary screen nested inside it, and returns Unit.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.ResultSupplier
import unnamed.ViewUtils

internal class OnAllResultCardClick(receiver: DashboardFragment) : FunctionReferenceImpl(
    0,
    receiver,
    DashboardFragment::class.java,
    "onAllResultCardClick",
    "onAllResultCardClick()V",
    0
), ResultSupplier<Any?> {
    override fun currentValue(): Any = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel
        val oskiResultsEventData = AnalyticsEventsFactory.dashboardNewResultsOpenAllResults
        vm.surveyUseCase.track(oskiResultsEventData)

        val nestedDestinations = listOf(DestinationData(R.id.summaryFragment, null))
        val tabSwitchData = TabSwitchData(HomeNavigationTab.SUMMARY.id, true)
        val navigationData = BottomNavigationIntentData(tabSwitchData, nestedDestinations, true)
        // If no nav host provider is found for the fragment, the safe call skips navigation, but
        // the analytics event has already been tracked by then.
        ViewUtils.findNavHostProvider(it)?.handleIntentData(navigationData)
        Unit
    }
}
