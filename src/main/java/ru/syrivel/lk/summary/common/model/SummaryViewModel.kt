/*
 * Exposes the summary cell lists produced by a paged EHR presenter as LiveData. It also gives that
 * presenter a page loader that fetches the summary and the feature toggles together. All setup
 * happens in init: results is bound to a holder, the presenter's cell stream is subscribed, the
 * loader is installed and the results onboarding screen is handled. When the view model is
 * cleared, the presenter is disposed after the base class cleanup.
 */
package ru.syrivel.lk.summary.common.model

import androidx.lifecycle.LiveData
import ru.syrivel.lk.appointments.make.clinic.model.ClinicLambdaFunction
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.summary.common.view.adapter.builders.SummaryCellsBuilder
import unnamed.GetSummaryUseCase
import unnamed.Countable
import unnamed.FeatureToggles
import unnamed.ScreenState8
import unnamed.SurveyDetails
import unnamed.DisposableViewModel
import unnamed.PagedEhrDelegate
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.OnboardingDelegate
import unnamed.SchedulerProvider
import unnamed.StateHolder
import unnamed.SummaryItemKind
import unnamed.SpannableHelper.Companion.zipTwoSingles as zipOnScheduler

class SummaryViewModel(
        val ehrPresenter: PagedEhrDelegate,
        val eventTracker: EventTracker,
        private val summaryUseCase: GetSummaryUseCase,
        val summaryCellsBuilder: SummaryCellsBuilder,
        private val schedulers: SchedulerProvider,
        private val featureToggles: FeatureToggleUseCase,
        val onboardingDynamicDelegate: OnboardingDelegate
) : DisposableViewModel() {

    /**
     * Null until the presenter emits its first cell list, because the backing holder starts at
     * null.
     */
    val results: LiveData<List<Countable>?>

    init {
        val cellsHolder = StateHolder<List<Countable>?>(null)
        results = cellsHolder.liveData

        // a separate holder set to the initial item; it is not read afterwards
        val initialState = StateHolder<SummaryItemKind>(null)
        initialState.changeState(SummaryItemKind.Primary)

        with(ehrPresenter) {
            val cells = cellsLiveData
            // Each emitted cell list replaces results; the error handler is empty, so errors are
            // ignored.
            val observer = LambdaObserver<List<Countable>>({ cell -> cellsHolder.set(cell) }, { }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            cells.subscribe(observer)
            register(observer)

            // Passed as the page loader; the presenter decides when loadResults runs.
            setPageLoader { loadResults() }
        }

        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.RESULTS)
    }

    override fun onCleared() {
        super.onCleared()
        ehrPresenter.dispose2()
    }

    /**
     * Fetches the summary and the feature toggles as two Singles combined through zipTwoSingles
     * with the io scheduler. It then maps the resulting pair into a ScreenState8 with
     * ClinicLambdaFunction(9, this). Both casts are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadResults(): Single<ScreenState8> = io.reactivex.internal.operators.single.SingleMap(
            zipOnScheduler(schedulers::io, summaryUseCase.config.getSummary() as Single<SurveyDetails>, featureToggles.fetchToggles()),
            ClinicLambdaFunction(9, this) as Function<Pair<SurveyDetails, FeatureToggles>, ScreenState8>
    )

}
