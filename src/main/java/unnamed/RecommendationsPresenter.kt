/*
 * Drives a paged list of cells. The current cells and refresh kind live in BehaviorState holders
 * whose subjects the view observes, and each user or lifecycle event is forwarded to the current
 * viewState. Pages come from a loader that setPageLoader must install before any page is
 * requested. onResult picks the next viewState from the returned cells and totalPages.
 */
package unnamed

import unnamed.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import renrerel.kotlin.rx.disposeIfActive

class RecommendationsPresenter(

    private val schedulers: AppointmentSourceProvider,
    zeroDataFactory: ErrorStateMapper,
    errorMessageFactory: ThrowableMapper,
    idlePageStateFactory: CellsProvider

) : AbstractPatientListView(zeroDataFactory, errorMessageFactory) {

    private val cellsState = BehaviorState(emptyList<Countable>())

    val cells = cellsState.subject

    private val refreshState = BehaviorState<SummaryItemKind>(SummaryItemKind.Primary)

    val refreshCells = refreshState.subject

    var viewState: BaseDelegatingPresenter = RecommendationsViewState(idlePageStateFactory, this)

    // Page loader.
    private var pageLoader: ((Int) -> Single<PagedContentData>?)? = null

    private var pageObserver: ConsumerSingleObserver<PagedContentData>? = null

    override fun getItems(): List<Countable> = cellsState.value

    override fun refresh(refresh: SummaryItemKind) {
        refreshState.value = refresh
    }

    override fun showEmpty() {
        pageObserver?.disposeIfActive()
    }

    fun showLoading() {
        viewState.onResume()
    }

    override fun showErrorCode(code: Int) {
        // Throws IllegalStateException if no loader is installed, and also if the loader returns
        // null for this code.
        val loader = pageLoader ?: error("Delegate is not initialized?")
        val producerSingle = loader(code) ?: error("Delegate is not initialized?")
        // Any page request still running is cancelled first, so an older page cannot reach
        // viewState after a newer one.
        pageObserver?.disposeIfActive()
        val observer = ConsumerSingleObserver<PagedContentData>({ viewState.onPageData(it) }, { viewState.onError(it) })
        producerSingle
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe(observer)
        // The observer is registered with the base class and also kept in pageObserver, which
        // showEmpty uses to cancel it.
        register(observer)
        pageObserver = observer
    }

    /**
     * Replaces the state and then calls onCleared on the new one.
     */
    override fun showError(state: BaseDelegatingPresenter) {
        viewState = state
        viewState.onCleared()
    }

    fun onResult(result: PagedContentData) = with(result) {
        when {
            cells.isNotEmpty() -> {
                showCells(cells)
                // For example, totalPages 1 selects NavigationDelegate and any other count selects
                // IndexedPageAction starting at 0. Empty cells select EmptyStateMessage whatever
                // totalPages is.
                when (totalPages) {
                    1 -> showError(NavigationDelegate(this@RecommendationsPresenter))
                    else -> showError(IndexedPageAction(0, this@RecommendationsPresenter))
                }
            }
            else -> showError(EmptyStateMessage(this@RecommendationsPresenter))
        }
    }

    override fun showCells(cells: List<Countable>) {
        cellsState.value = cells
    }

    fun setPageLoader(loader: (Int) -> Single<PagedContentData>?) {
        pageLoader = loader
        // The current state is notified through onCleared as soon as the loader is set.
        viewState.onCleared()
    }

    fun onRefreshClicked() {
        viewState.onPause()
    }

    // The schedule's retry after an error (ScheduleViewModel.scheduleLoader, additionalLoader).
    fun reload() = onRefreshClicked()

    fun onStartLoading() {
        viewState.onStart()
    }

    fun loadMore() {
        viewState.onCreate()
    }
}
