package unnamed

import androidx.lifecycle.LiveData

/**
 * Paging and query calls go to primaryDelegate; screen, link and back calls go to
 * secondaryDelegate.
 */
class CombinedViewModel(
    val sessionService: SessionService,
    secondaryDelegate: DownloadPresenter,
    val primaryDelegate: RecallSearchPagingDelegate
) : DisposableViewModel(), Router, DoctorScheduleSource {
    /**
     * Stored under the wider BaseDownloadPresenter type, so only its members are reachable here.
     */
    val secondaryDelegate: BaseDownloadPresenter = secondaryDelegate

    override fun primaryItems(): LiveData<List<Countable>> = primaryDelegate.results
    override fun schedule(): EventStream = primaryDelegate.stateObservable
    override fun primaryStories(): LiveData<SummaryItemKind> = primaryDelegate.loadingState
    override fun doctorIds(): InputState<String> = primaryDelegate.queryInput
    override fun createScreen(): EventStream = secondaryDelegate.stateObservable
    override fun loadPrimary() = primaryDelegate.loadMore()
	override fun openUrl(objectId: String, queryParam: String) = secondaryDelegate.openUrl(objectId, queryParam)
	override fun openEmail(objectId: String, queryParam: String) = secondaryDelegate.openEmail(objectId, queryParam)
    override fun refreshPrimary() = primaryDelegate.retry()
    override fun clearPrimary() = primaryDelegate.clear()
    override fun retryPrimary() = primaryDelegate.init()
    override fun onBack() = secondaryDelegate.onBack()

    /**
     * Both delegates are disposed here, before super.onCleared(), because this view model ends
     * their lifetime.
     */
    override fun onCleared() {
        primaryDelegate.dispose()
        secondaryDelegate.dispose()
        super.onCleared()
    }
}
