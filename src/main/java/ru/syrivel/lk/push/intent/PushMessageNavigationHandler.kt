/*
 * Turns the Intent opened from a push notification into a BottomNavigationIntentData naming the
 * home tab to select and the destinations to open, or into null when nothing should be navigated.
 * parseIntent first restores a message from the intent extras with messageParser. It then passes
 * the message's end value, or its start value when end is null, to navigator. Last, it branches on
 * the runtime type of the message. Branches that open a detail screen put the id into a fixed-key
 * argument bundle; when an id is missing they open the matching list destination instead and set
 * checkNavigation. Other cases are delegated to navDataBuilder.
 */
package ru.syrivel.lk.push.intent

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.appointments.list.arguments.AppointmentsListSwitchTabToPastArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.domain.push.model.messages.GeneralPushMessageModel
import ru.syrivel.lk.domain.push.model.messages.MedicalResultsUpdatePushMessageModel
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments

import unnamed.AppointmentPushMessageModel
import unnamed.IsUserAuthorizedUseCase
import unnamed.LongPairModel
import unnamed.MessageParser
import unnamed.NavDataBuilder
import unnamed.NavigationHandler
import unnamed.PageKey
import unnamed.Provider
import unnamed.PushMessageProcessorHolder
import unnamed.SchedulerProvider
import unnamed.TimeRange
import unnamed.TimeRangeEntry
import unnamed.TimestampListener
import unnamed.navigationList

/**
 * Only schedulers, messageParser, navigator and storiesNavigator are kept as fields;
 * isUserAuthorizedUseCase goes straight to NavigationHandler, and navDataProvider is only read by
 * the lazy builder below.
 */
class PushMessageNavigationHandler(
    private val schedulers: SchedulerProvider,
    isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    private val messageParser: MessageParser,
    private val navigator: PushMessageProcessorHolder,
    navDataProvider: Provider<NavDataBuilder>,
    private val storiesNavigator: TimestampListener
) : NavigationHandler(schedulers, isUserAuthorizedUseCase) {

    /**
     * The builder is taken from the provider on first use, which happens only in the LongPairModel
     * and GeneralPushMessageModel branches; later calls reuse that same instance.
     */
    private val navDataBuilder by lazy { navDataProvider.get() }

    /**
     * Returns null when the extras are missing, when the parser gives nothing, for STORIES pushes,
     * for unlisted redirect section types and for any message type not matched below.
     */
    override fun parseIntent(intent: Intent): BottomNavigationIntentData? {
        // When extras is null the parser is never called; both that case and a null parser result
        // return null before anything is dispatched.
        val message = intent.extras?.let { messageParser.restoreSecond(it) } ?: return null
        // Hand the message id over in the background, fire and forget
        (message.end ?: message.start)
            ?.let { navigator.value.select(it).withSource(schedulers.referralSource).dispatch() }

        // Branch order matters: STORIES must be tested before the general GeneralPushMessageModel
        // branch, because the inner when there would send it to else, return null and never notify
        // storiesNavigator.
        return when {
            // Stories are opened by the stories navigator, not by bottom navigation
            message is GeneralPushMessageModel &&
                    message.redirectSectionType == GeneralPushMessageModel.RedirectSectionType.STORIES -> {
                // Only numeric text reaches the listener, for example "42" gives
                // onTimestampChanged(42); null or text such as "abc" is skipped silently, and null
                // is returned either way.
                message.messageText?.toLongOrNull()?.let(storiesNavigator::onTimestampChanged)
                return null
            }

            // analyzesId holds resultId for every result type, so it is also the decision and
            // examination id below.
            message is MedicalResultsUpdatePushMessageModel -> {
                val analyzesId = message.resultId
                // This when is the branch's value and has no else, so every MedicalResultsType
                // value must have its own branch; all three choose the SUMMARY tab.
                when (message.resultType) {
                    // checkNavigation is true only in the list fallback: resultId 123 opens
                    // navigation_analysis_detail with id "123" and checkNavigation false, while a
                    // null resultId opens navigation_analyzes_list with checkNavigation true.
                    MedicalResultsUpdatePushMessageModel.MedicalResultsType.ANALYSIS -> BottomNavigationIntentData(
                        tabSwitchData = TabSwitchData(
                            tabId = HomeNavigationTab.SUMMARY.id,
                            checkNavigation = analyzesId == null,
                        ),
                        navigationCommands = if (analyzesId != null) {
                            // The id is stored as its string form under a fixed string key, with
                            // PUSH as the analytics source.
                            val bundle = bundleOf(
                                "AnalysisDetailFragment_ARG_KEY" to AnalysisDetailArguments(
                                    id = analyzesId.toString(),
                                    source = AnalyticsEventsFactory.AnalysisSource.PUSH,
                                ),
                            )
                            navigationList(R.id.navigation_analysis_detail, bundle)
                        } else {
                            navigationList(R.id.navigation_analyzes_list)
                        },
                        highPriorityNavigation = true
                    )

                    // Same pattern as the analysis branch, but it targets the decision detail or
                    // the decisions list.
                    MedicalResultsUpdatePushMessageModel.MedicalResultsType.DECISION -> BottomNavigationIntentData(
                        tabSwitchData = TabSwitchData(
                            tabId = HomeNavigationTab.SUMMARY.id,
                            checkNavigation = analyzesId == null,
                        ),
                        navigationCommands = if (analyzesId != null) {
                            // DecisionDetailArguments takes the id through its arg parameter.
                            val bundle = bundleOf(
                                "DecisionDetailFragment_ARG_KEY" to DecisionDetailArguments(
                                    arg = analyzesId.toString(),
                                    decisionSource = AnalyticsEventsFactory.DecisionSource.PUSH
                                )
                            )
                            navigationList(R.id.navigation_decision_detail, bundle)
                        } else {
                            navigationList(R.id.navigation_decisions_list)
                        },
                        highPriorityNavigation = true
                    )

                    // Same pattern again, for the examination detail or the examinations list.
                    MedicalResultsUpdatePushMessageModel.MedicalResultsType.EXAMINATION -> BottomNavigationIntentData(
                        tabSwitchData = TabSwitchData(
                            tabId = HomeNavigationTab.SUMMARY.id,
                            checkNavigation = analyzesId == null,
                        ),
                        navigationCommands = if (analyzesId != null) {
                            // Here the id goes into medicalId.
                            val bundle = bundleOf(
                                "ExaminationDetailFragment_ARG_KEY" to ExaminationDetailArguments(
                                    medicalId = analyzesId.toString(),
                                    source = AnalyticsEventsFactory.ExaminationSource.PUSH
                                )
                            )
                            navigationList(R.id.navigation_examination_detail, bundle)
                        } else {
                            navigationList(R.id.navigation_examinations_list)
                        },
                        highPriorityNavigation = true
                    )

                }
            }

            // Unlike the medical results branches, resultId is passed to
            // AppointmentDetailArguments as is, without toString.
            message is AppointmentPushMessageModel -> {
                val appointmentId = message.resultId
                BottomNavigationIntentData(
                    tabSwitchData = TabSwitchData(
                        tabId = HomeNavigationTab.APPOINTMENTS.id,
                        checkNavigation = appointmentId == null,
                    ),
                    navigationCommands = if (appointmentId != null) {
                        val bundle = bundleOf(
                            "AppointmentDetailFragment_ARG_KEY" to AppointmentDetailArguments(
                                appointmentId = appointmentId,
                                source = AnalyticsEventsFactory.AppointmentSource.PUSH
                            )
                        )
                        navigationList(R.id.navigation_appointments_detail, bundle)
                    } else {
                        navigationList(R.id.appointments_list_navigation)
                    },
                    highPriorityNavigation = true
                )
            }

            // lastAttempt acts as the appointment id here. It opens the same detail destination as
            // the appointment branch, adding a survey source and the message text as comment.
            message is TimeRangeEntry -> {
                val appointmentId = message.lastAttempt
                BottomNavigationIntentData(
                    tabSwitchData = TabSwitchData(
                        tabId = HomeNavigationTab.APPOINTMENTS.id,
                        checkNavigation = appointmentId == null,
                    ),
                    navigationCommands = if (appointmentId != null) {
                        val bundle = bundleOf(
                            "AppointmentDetailFragment_ARG_KEY" to AppointmentDetailArguments(
                                appointmentId = appointmentId,
                                source = AnalyticsEventsFactory.AppointmentSource.PUSH,
                                surveySource = AnalyticsEventsFactory.SurveySource.PUSH,
                                comment = message.message
                            )
                        )
                        navigationList(R.id.navigation_appointments_detail, bundle)
                    } else {
                        navigationList(R.id.appointments_list_navigation)
                    },
                    highPriorityNavigation = true
                )
            }

            // It gives the same result as the PAYMENT redirect section further down.
            message is LongPairModel -> navDataBuilder.paymentsIntent()

            // Both ids are needed for the state control screen: nextId 5 with prevId null falls
            // back to the appointments list with checkNavigation true.
            message is PageKey -> {
                val nextId = message.nextId
                val prevId = message.prevId
                BottomNavigationIntentData(
                    tabSwitchData = TabSwitchData(
                        tabId = HomeNavigationTab.APPOINTMENTS.id,
                        checkNavigation = nextId == null || prevId == null
                    ),
                    navigationCommands = if (nextId != null && prevId != null) {
                        // nextId becomes conditionId and prevId becomes answerId.
                        val bundle = bundleOf(
                            "StateConditionFragment_ARG_KEY" to StateConditionArguments(
                                conditionId = nextId,
                                answerId = prevId,
                            )
                        )
                        navigationList(R.id.navigation_state_control, bundle)
                    } else {
                        navigationList(R.id.appointments_list_navigation)
                    },
                    highPriorityNavigation = true
                )
            }

            // Nothing is read from the message here; it always selects the MORE tab and follows
            // action_more_to_chat with checkNavigation true.
            message is TimeRange -> BottomNavigationIntentData(
                tabSwitchData = TabSwitchData(
                    tabId = HomeNavigationTab.MORE.id,
                    checkNavigation = true
                ),
                navigationCommands = navigationList(R.id.action_more_to_chat),
                highPriorityNavigation = true
            )

            // STORIES never gets here because of the first branch; any section type not listed,
            // and the else below it, gives null.
            message is GeneralPushMessageModel -> when (message.redirectSectionType) {
                GeneralPushMessageModel.RedirectSectionType.BOOKING -> navDataBuilder.makeAppointmentIntent()
                GeneralPushMessageModel.RedirectSectionType.PAYMENT -> navDataBuilder.paymentsIntent()
                GeneralPushMessageModel.RedirectSectionType.REFERRALS -> navDataBuilder.recommendationsIntent()
                // FUTURE_APPOINTMENTS only switches to the appointments tab and passes no
                // destinations.
                GeneralPushMessageModel.RedirectSectionType.FUTURE_APPOINTMENTS -> navDataBuilder.tabIntent(
                    tabId = HomeNavigationTab.APPOINTMENTS.id
                )
                // The same tab as FUTURE_APPOINTMENTS, but the appointments list destination also
                // receives AppointmentsListSwitchTabToPastArguments in its bundle.
                GeneralPushMessageModel.RedirectSectionType.PAST_APPOINTMENTS -> navDataBuilder.tabIntent(
                    tabId = HomeNavigationTab.APPOINTMENTS.id,
                    destinations = listOf(
                        DestinationData(
                            id = R.id.appointments_list_navigation,
                            args = bundleOf(
                                "AppointmentsListFragment_ARG_KEY" to AppointmentsListSwitchTabToPastArguments()
                            )
                        )
                    )
                )
                // Unlike the other redirect sections, this intent data is built here rather than
                // by navDataBuilder, setting the SUMMARY tab, the vaccinations list and
                // checkNavigation true.
                GeneralPushMessageModel.RedirectSectionType.VACCINATION -> BottomNavigationIntentData(
                    tabSwitchData = TabSwitchData(
                        tabId = HomeNavigationTab.SUMMARY.id,
                        checkNavigation = true
                    ),
                    navigationCommands = navigationList(R.id.navigation_vaccinations_list),
                    highPriorityNavigation = true
                )
                else -> null
            }

            else -> null
        }
    }
}
