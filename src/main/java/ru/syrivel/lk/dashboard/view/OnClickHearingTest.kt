/*
 * Starts the hearing test from the dashboard banner. currentValue tracks the banner click through
 * the view model. When patient data is loaded, it also navigates to the hearing test with that
 * data wrapped in HearingTestQuestionsArguments, then returns Unit.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.hearingtest.hearingtestquestions.arguments.HearingTestQuestionsArguments

import unnamed.BundleFactory
import androidx.navigation.fragment.NavHostFragment
import unnamed.ResultSupplier

internal class OnClickHearingTest(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        DashboardFragment::class.java,
        "onClickHearingTest",
        "onClickHearingTest()V",
        0
    ), ResultSupplier<Any?> {
    override fun currentValue(): Any = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel
        val eventData = AnalyticsEventsFactory.testHearingBannerClick
        vm.surveyUseCase.track(eventData)
        val patientData = it.viewModel.patientData
        // With no patient data loaded, the click is still tracked but no screen is opened.
        if (patientData != null) {
            val arguments = HearingTestQuestionsArguments(patientData)
            // The arguments travel in a Bundle under a fixed string key, so the destination must
            // read them back with exactly the same string.
            NavHostFragment.findNavController(it).navigate(
                R.id.action_dashboard_to_hearing_test,
                BundleFactory.bundleOf("HearingTestSoundsFragment_ARG_KEY" to arguments),
                null,
                null
            )
        }
        Unit
    }
}
