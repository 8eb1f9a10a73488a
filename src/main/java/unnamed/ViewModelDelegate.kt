/*
 * A view model that forwards the search contract and Router members to two delegates it holds.
 * List data, paging, refresh and retry calls go to the SearchPageLoader. Screen creation, back and
 * opening a URL or email go to the analytics events object. onScreenOpened starts the loader
 * through init. Clearing this view model also clears both delegates.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.PagedSearchContract as ScheduleDoctorsSource

class ViewModelDelegate(
    val sessionService: SessionService,
    analyticsEvents: DefaultAnalyticsEvents,
    filter: SearchPageLoader,
) : DisposableViewModel(),
    ScheduleDoctorsSource,
    Router {

    /**
     * The analytics events object is kept typed as BaseDownloadPresenter, which supplies
     * createScreen, onBack, openUrl and openEmail here.
     */
    private val commentsViewModel: BaseDownloadPresenter = analyticsEvents

    val viewModel: SearchPageLoader = filter

    /**
     * Both delegates are cleared first, and the base class's own cleanup runs last.
     */
    override fun onCleared() {
        viewModel.onCleared()
        commentsViewModel.onCleared()
        super.onCleared()
    }

    override val schedule: LiveData<Unit?> get() {
        return viewModel.schedule
    }

    override fun createScreen(): LiveData<FileSelectionState?> {
        return commentsViewModel.createScreen()
    }

    override val loadingState: LiveData<SummaryItemKind> get() {
        return viewModel.loadingState
    }

    override val doctorIds: StateHolder3<String> get() {
        return viewModel.doctorIds
    }

    override val result: LiveData<List<Countable>> get() {
        return viewModel.result
    }

    override fun onBack() {
        commentsViewModel.onBack()
    }

    override fun retry() {
        viewModel.retry()
    }

    override fun refresh() {
        viewModel.refresh()
    }

    override fun loadMore() {
        viewModel.loadMore()
    }

    fun onScreenOpened() {
        viewModel.init()
    }

    fun retryAfterError() {
        viewModel.retryAfterError()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        commentsViewModel.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        commentsViewModel.openEmail(objectId, queryParam)
    }
}
