/*
 * Loads a survey by key on the io scheduler, fills the shared SurveyCellsHandler with its
 * questions and cells, and mirrors the handler's visible cells into cellsSubject for the screen.
 * Subclasses supply loading, sending and cell building. loadCells drives the sequence: initSurvey
 * runs on success before onReset. A failure, including a non-Success result rejected by
 * initSurvey, only sets progress back to Idle.
 */
package ru.syrivel.lk.survey.model

import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AbstractValidatedField
import unnamed.ApiResult
import unnamed.CellItem
import unnamed.Disposable
import unnamed.DisposableViewModel
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import unnamed.ItemState
import unnamed.LoadState2
import io.reactivex.internal.operators.observable.ObservableMap
import unnamed.SchedulerProvider
import unnamed.Single
import unnamed.SurveyQuestion
import unnamed.SurveyRequest
import unnamed.UiAction
import unnamed.ValueWrapper2
import unnamed.ZeroDataFactory

abstract class BaseSurveyViewModel(val surveyKey: String,
                                   val startedAt: Long,
                                   val scheduler: SchedulerProvider,
                                   val cellsHandler: SurveyCellsHandler,
                                   zeroDataState: DefaultZeroDataFactory) : DisposableViewModel() {

    val zeroDataState: ZeroDataFactory = zeroDataState

    val cellsSubject = ValueWrapper2<List<CellItem>>(null)
    val cellsValue = cellsSubject.observable
    val stateSubject = ValueWrapper2<UiAction>(null)
    val stateValue = stateSubject.observable
    val progressSubject = ValueWrapper2<LoadState2>(LoadState2.Idle)
    val progressValue = progressSubject.observable
    /**
     * Kept so a later loadCells can dispose the previous mirror of the handler's cells before
     * starting again.
     */
    var cellsSubscription: Disposable? = null
    /** The answers' send in flight (BaseSurveyFragment.onPositiveClick); cancel() disposes it. */
    var sendDisposable: Disposable? = null

    var loadObserver: ConsumerSingleObserver<ApiResult>? = null
    /**
     * Stays 0 until initSurvey copies the id from a Success result.
     */
    var surveyId = 0L

    /**
     * The callback passed in is the handler's updateCells, so a built cell can call it to re-run
     * visibility filtering.
     */
    abstract fun buildCells(success: ApiResult.Success, updateCells: () -> Unit): List<CellItem>

    abstract fun loadSurvey(surveyKey: String): Single<ApiResult>

    abstract fun sendSurvey(request: SurveyRequest): Single<ItemState>

    open fun onReset() {
    }

    /**
     * Only the send is disposed; a running load started by loadCells keeps going.
     */
    fun cancel() {
        sendDisposable?.dispose()
    }

    fun areAllCellsValid(): Boolean {
        return cellsValue.value.orEmpty()
            .filterIsInstance<AbstractValidatedField<*>>()
            .none { it.isValidAndEnabled() }
    }

    /**
     * Earlier work is disposed first, so an older load or cell stream cannot write over the new
     * result.
     */
    fun loadCells() {
        loadObserver?.dispose()
        cellsSubscription?.dispose()
        val single = SingleDoOnSuccess(loadSurvey(surveyKey)) { survey -> initSurvey(survey) }
            .subscribeOn(scheduler.io())
        val observer = ConsumerSingleObserver<ApiResult>(
            { onReset() },
            { progressSubject.value = LoadState2.Idle }
        )
        // initSurvey runs inside doOnSuccess, before the success consumer calls onReset.
        single.subscribe(observer)
        loadObserver = observer
    }

    private fun initSurvey(survey: ApiResult) {
        progressSubject.value = LoadState2.Idle
        // The thrown IllegalStateException goes to the observer's error consumer, so onReset is
        // skipped for a non-Success result.
        check(survey is ApiResult.Success) { "Something wrong" }
        surveyId = survey.id
        cellsHandler.apply {
            cellsById = HashMap<Long, SurveyQuestion>().apply {
                putAll(survey.sections.flatMap { it.questions }.associateBy { it.id })
            }
            // The cells get the handler's updateCells as their callback, so a change in one cell
            // can hide or show others.
            cells = getCellsProvider(survey).invoke(this::updateCells)
            conditionsById = HashMap<Long, AbstractValidatedField<*>>().apply {
                putAll(cells.filterIsInstance<AbstractValidatedField<*>>().associateBy { it.id })
            }
            // This runs only after both maps are filled, because filtering reads cellsById
            // directly and conditionsById through the condition checker.
            updateCells()
        }

        // Видимые ячейки обработчика транслируются в состояние экрана
        cellsSubscription = untilCleared(
            ObservableMap(cellsHandler.cellsSubject.input) { cells: List<CellItem> -> cells.toList() }
                .subscribe { cells -> cellsSubject.value = cells }
        )
    }

    private fun getCellsProvider(survey: ApiResult.Success): (() -> Unit) -> List<CellItem> = { updateCells ->
        buildCells(survey, updateCells)
    }
}
