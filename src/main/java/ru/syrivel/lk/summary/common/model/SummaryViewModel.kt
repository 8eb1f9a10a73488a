package ru.syrivel.lk.summary.common.model

import io.reactivex.internal.observers.LambdaObserver
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.summary.common.view.adapter.builders.SummaryCellsBuilder
import unnamed.ConfigHolder6
import unnamed.DisposableViewModel
import unnamed.PagedEhrDelegate
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.OnboardingDelegate
import unnamed.SchedulerProvider
import unnamed.StateHolder
import unnamed.StateLiveData
import unnamed.SummaryItemKind
import unnamed.zipOnScheduler

class SummaryViewModel(
        private val ehrPresenter: PagedEhrDelegate,
        private val eventTracker: EventTracker,
        private val summaryUseCase: ConfigHolder6,
        private val summaryCellsBuilder: SummaryCellsBuilder,
        private val schedulers: SchedulerProvider,
        private val featureToggles: FeatureToggleUseCase,
        private val onboardingDynamicDelegate: OnboardingDelegate
) : DisposableViewModel() {

    val resultsLiveData: StateLiveData<SummaryItemKind>

    init {
        // Starts with no state until the first cell arrives.
        val results = StateHolder<SummaryItemKind>(null)
        resultsLiveData = results.liveData

        // a separate holder set to the initial item; it is not read afterwards
        val initialState = StateLiveData<SummaryItemKind>()
        initialState.setState(SummaryItemKind.Primary)

        with(ehrPresenter) {
            val cells = cellsLiveData.asObservable()
            // Each emitted cell is added to results; the error handler is empty, so errors are
            // ignored.
            val observer = LambdaObserver<SummaryItemKind>({ cell -> results.add(cell) }, { })
            cells.subscribe(observer)
            register(observer)

            // Passed as a reference; the presenter decides when loadResults runs.
            showSlots(this@SummaryViewModel::loadResults)
        }

        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.RESULTS)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the presenter together with the view model.
        ehrPresenter.dispose2()
    }

    /**
     * Combines the summary request with the feature-toggle fetch on the io scheduler.
     */
    private fun loadResults() = io.reactivex.internal.operators.single.SingleMap(
            zipOnScheduler(schedulers::io, summaryUseCase.api.getSummary(), featureToggles.fetchToggles()),
            SummaryCellsStateFunction(this)
    )

}
