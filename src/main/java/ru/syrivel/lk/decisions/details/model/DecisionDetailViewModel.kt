/*
 * Builds the detail screen for one survey decision on top of CellListViewModel. The constructor
 * hands most dependencies to the parent, keeps sessionService, decisionId and decisionUseCases,
 * and starts loading cells at once. The three overrides supply the decision source, which is
 * fetched by decisionId, and the two analytics events. disableDescriptionSurvey later rewrites the
 * already loaded listCells.
 */
package ru.syrivel.lk.decisions.details.model

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.DecisionSource
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentSourceProvider
import unnamed.CellListViewModel
import unnamed.Countable
import unnamed.CreationDateItemsBuilder
import unnamed.EventBusHolder
import unnamed.ObdProvider
import unnamed.ReferralDescriptionItem
import unnamed.ResourceProvider
import unnamed.ScheduleGatewayWrapper
import unnamed.ScreenAnalytics
import unnamed.Single
import unnamed.SessionService
import unnamed.SpannableHelper
import unnamed.SurveyDecision
import unnamed.ValueHolder9
import unnamed.getDecision
import unnamed.SpannableHelper.Companion.requireValidReferral

class DecisionDetailViewModel(
    ntvGateway: ScheduleGatewayWrapper,
    obdRepo: ObdProvider,
    appointmentSourceProvider: AppointmentSourceProvider,
    zeroData: DefaultZeroDataFactory,
    resourceProvider: ResourceProvider,
    creationDatesBuilder: CreationDateItemsBuilder,
    source: DecisionSource,
    screenAnalytics: ScreenAnalytics,
    eventsBus: EventBusHolder,
    val sessionService: SessionService,
    val decisionId: String,
    val decisionUseCases: ValueHolder9,
    getIsResultReceiveByEmailEnabledUseCase: IsResultReceiveByEmailEnabledUseCase
) : CellListViewModel<SurveyDecision>(
    ntvGateway,
    obdRepo,
    appointmentSourceProvider,
    zeroData,
    sessionService,
    resourceProvider,
    creationDatesBuilder,
    screenAnalytics,
    eventsBus,
    getIsResultReceiveByEmailEnabledUseCase
) {

    /**
     * Its From parameter carries source.paramValue, so the event records which entry point opened
     * the screen.
     */
    val screenEvent = AnalyticsEvent("Decision Screen", AnalyticsParams.of("From", source.paramValue))
    val sourceEvent: AnalyticsEvent = AnalyticsEventsFactory.decisionResultFiltering

    /**
     * Both events are declared above this block, so they are already assigned when loadCells runs
     * here.
     */
    init {
        loadCells()
    }

    override fun getLoadEvent(): AnalyticsEvent = screenEvent

    override fun getCellsSource(): Single<SurveyDecision> = decisionUseCases.value.getDecision(decisionId)

    override fun getEmailFilterUseCase(): AnalyticsEvent = sourceEvent

    /**
     * Only ReferralDescriptionItem entries change: each is rebuilt with its description passed
     * through requireValidReferral and the same button. Other items keep their place and instance,
     * so [A, Referral(d, b), C] becomes [A, Referral(d.requireValidReferral(), b), C].
     */
    fun disableDescriptionSurvey() {
        val replaceFunction: (List<Countable>) -> List<Countable> = { items ->
            items.map {
                if (it is ReferralDescriptionItem) {
                    ReferralDescriptionItem(it.description.requireValidReferral(), it.button)
                } else it
            }
        }
        // When listCells is null nothing is replaced; otherwise the mapped list is assigned back
        // as a whole.
        listCells?.let { listCells = replaceFunction(it) }
    }
}
