/*
 * Presents one view model that forwards paged search state and paging actions to the primary
 * delegate, and screen, link and back actions to the secondary delegate. It keeps no state of its
 * own: each overridden property getter reads the primary delegate again on every access. When the
 * model is cleared, it clears both delegates and then runs the base cleanup.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.AppointmentAnalyticsScreen as DownloadPresenter
import unnamed.PagedSearchContract as DoctorScheduleSource

class CombinedViewModel(
    val sessionService: SessionService,
    secondaryDelegate: DownloadPresenter,
    val primaryDelegate: RecallSearchPagingDelegate
) : DisposableViewModel(), Router, DoctorScheduleSource {
    /**
     * Stores the constructor's presenter under the wider BaseDownloadPresenter type, which
     * compiles only because the aliased type is a subtype of it.
     */
    val secondaryDelegate: BaseDownloadPresenter = secondaryDelegate

    override val result: LiveData<List<Countable>> get() = primaryDelegate.result
    override val schedule: LiveData<Unit?> get() = primaryDelegate.schedule
    override val loadingState: LiveData<SummaryItemKind> get() = primaryDelegate.loadingState
    /**
     * Forwards the delegate's queryInput holder under the doctorIds name.
     */
    override val doctorIds: StateHolder3<String> get() = primaryDelegate.queryInput
    override fun createScreen(): LiveData<FileSelectionState?> = secondaryDelegate.createScreen()
    override fun loadMore() = primaryDelegate.loadMore()
	override fun openUrl(objectId: String, queryParam: String) = secondaryDelegate.openUrl(objectId, queryParam)
	override fun openEmail(objectId: String, queryParam: String) = secondaryDelegate.openEmail(objectId, queryParam)
    override fun refresh() = primaryDelegate.refresh()
    fun retryAfterError() = primaryDelegate.retryAfterError()
    override fun retry() = primaryDelegate.retry()
    override fun onBack() = secondaryDelegate.onBack()

    /**
     * Clears the primary delegate, then the secondary one, and only then lets DisposableViewModel
     * run its own cleanup.
     */
    override fun onCleared() {
        primaryDelegate.onCleared()
        secondaryDelegate.onCleared()
        super.onCleared()
    }
}
