package unnamed

import androidx.lifecycle.LiveData

/**
 * Schedule, paging and screen calls go to the page loader; comments, back and link calls go to the
 * comments presenter.
 */
class ViewModelDelegate(
    private val pushNotificationService: PushNotificationsService,
    commentsViewModel: CommentsDownloadPresenter,
    private val viewModel: SearchPageLoader,
) : DisposableViewModel(),
    ScheduleDoctorsSource,
    Router {

    /**
     * Stored under its base type, so only BaseDownloadPresenter members are reachable.
     */
    private val commentsViewModel: BaseDownloadPresenter = commentsViewModel

    /**
     * Both delegates are released before the base class clears its own state.
     */
    override fun onCleared() {
        viewModel.onCleared()
        commentsViewModel.dispose2()
        super.onCleared()
    }

    override fun getSchedule(): ChatState {
        return viewModel.schedule
    }

    override fun getCommentsState(): ChatState {
        return commentsViewModel.state
    }

    override fun getPageState(): LiveData<PageState> {
        return viewModel.pageState
    }

    override fun getDoctorIds(): StateHolder<String?> {
        return viewModel.doctorIds
    }

    override fun getResults(): LiveData<List<CellItem>> {
        return viewModel.results
    }

    override fun onBack() {
        commentsViewModel.onBack()
    }

    override fun retry() {
        viewModel.retry()
    }

    override fun reload() {
        viewModel.reload()
    }

    override fun loadNextPage() {
        viewModel.loadNextPage()
    }

    override fun onScreenOpened() {
        viewModel.onScreenOpened()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        commentsViewModel.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        commentsViewModel.openEmail(objectId, queryParam)
    }
}
