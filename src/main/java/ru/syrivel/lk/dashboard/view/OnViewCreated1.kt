/*
 * Handles a tap on one new result on the dashboard. It takes a medical record id and its summary
 * section type, then sends an analytics event naming that section. For three of the section types,
 * it also asks the fragment's navigation host to switch to the summary tab and push a three-step
 * chain ending at that item's detail screen. Both arguments arrive untyped and are cast, so an
 * argument of the wrong type throws ClassCastException.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.BinaryTransform
import unnamed.BundleFactory
import unnamed.ViewUtils

internal class OnViewCreated1(private val fragment: DashboardFragment) : BinaryTransform<Any?, Any?, Any?> {

    override fun apply(o: Any?, o1: Any?): Any? {
        // Only the id is kept from the MedicalId, and it is passed into whichever detail arguments
        // object is built below.
        val medicalId = (o as MedicalId).id
        val sectionType = o1 as SummarySectionTypeModel
        val viewModel = fragment.viewModel
        // This when is an expression over the enum with no else branch, so a new
        // SummarySectionTypeModel constant will not compile until it gets a label here.
        val type = when (sectionType) {
            SummarySectionTypeModel.ANALYZES -> "MEDICAL_TEST"
            SummarySectionTypeModel.DECISIONS -> "DECISION"
            SummarySectionTypeModel.EXAMINATIONS -> "EXAMINATION"
            SummarySectionTypeModel.VACCINE -> "VACCINE"
            SummarySectionTypeModel.REFERRAL -> "REFERRAL"
        }
        // For example, a DECISIONS tap tracks dashboard_new-results_open-specific with the param
        // type=DECISION.
        val event = AnalyticsEvent("dashboard_new-results_open-specific", AnalyticsParams.of("type", type))
        viewModel.surveyUseCase.track(event)
        // Only ANALYZES, DECISIONS and EXAMINATIONS navigate; VACCINE and REFERRAL only send the
        // analytics event above.
        when (sectionType) {
            SummarySectionTypeModel.ANALYZES -> {
                val data = DestinationData(R.id.action_summary_to_analyzes_list, null)
                val arguments = AnalysisDetailArguments(medicalId, AnalyticsEventsFactory.AnalysisSource.DASHBOARD)
                val data1 = DestinationData(R.id.action_analyzes_list_to_analysis_detail,
                        BundleFactory.bundleOf(Pair("AnalysisDetailFragment_ARG_KEY", arguments)))
                // The destinations are listed in order: the summary screen, the action to the
                // analyses list, then the action to the detail screen. Only the last step carries
                // the detail arguments bundle.
                val list = listOf(DestinationData(R.id.summaryFragment, null), data, data1)
                val data2 = TabSwitchData(HomeNavigationTab.SUMMARY.id, true)
                val data3 = BottomNavigationIntentData(data2, list, true)
                // If no navigation host provider is found, the analytics event has still been
                // tracked but nothing navigates.
                val navHostProvider = ViewUtils.findNavHostProvider(fragment)
                if (navHostProvider != null) {
                    navHostProvider.handleIntentData(data3)
                }
            }
            // This branch and the EXAMINATIONS branch build the same tab switch and intent shape
            // as ANALYZES. Only the list and detail action ids, the arguments class and the bundle
            // key differ, so a change to one branch usually needs mirroring in the others.
            SummarySectionTypeModel.DECISIONS -> {
                val data = DestinationData(R.id.action_summary_to_decisions_list, null)
                val arguments = DecisionDetailArguments(medicalId, AnalyticsEventsFactory.DecisionSource.DASHBOARD)
                val data1 = DestinationData(R.id.action_decisions_list_to_decision_detail,
                        BundleFactory.bundleOf(Pair("DecisionDetailFragment_ARG_KEY", arguments)))
                val list = listOf(DestinationData(R.id.summaryFragment, null), data, data1)
                val data2 = TabSwitchData(HomeNavigationTab.SUMMARY.id, true)
                val data3 = BottomNavigationIntentData(data2, list, true)
                val navHostProvider = ViewUtils.findNavHostProvider(fragment)
                if (navHostProvider != null) {
                    navHostProvider.handleIntentData(data3)
                }
            }
            SummarySectionTypeModel.EXAMINATIONS -> {
                val data = DestinationData(R.id.action_summary_to_examinations_list, null)
                val arguments = ExaminationDetailArguments(medicalId, AnalyticsEventsFactory.ExaminationSource.DASHBOARD)
                val data1 = DestinationData(R.id.action_examinations_list_to_examination_detail,
                        BundleFactory.bundleOf(Pair("ExaminationDetailFragment_ARG_KEY", arguments)))
                val list = listOf(DestinationData(R.id.summaryFragment, null), data, data1)
                val data2 = TabSwitchData(HomeNavigationTab.SUMMARY.id, true)
                val data3 = BottomNavigationIntentData(data2, list, true)
                val navHostProvider = ViewUtils.findNavHostProvider(fragment)
                if (navHostProvider != null) {
                    navHostProvider.handleIntentData(data3)
                }
            }
            else -> {
            }
        }
        // Returns Unit for every section type, whether or not navigation happened.
        return Unit
    }
}
