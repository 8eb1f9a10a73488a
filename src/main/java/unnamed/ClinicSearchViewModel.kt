/*
 * Serves a paged clinic search screen. The ClinicSearchSource members go to searchDelegate, so
 * results, loading state and the query input all live in the delegate. The Router navigation calls
 * go to screenAnalytics. init must be called to start the delegate. onCleared disposes both
 * collaborators before the base class cleans up.
 */
package unnamed

import androidx.lifecycle.LiveData

class ClinicSearchViewModel(
    val eventTracker: EventTracker,
    screenAnalytics: ClinicScreenAnalytics,
    val searchDelegate: ClinicPagedSearchDelegate
) : DisposableViewModel(), ClinicSearchSource, Router {
    /**
     * The constructor takes a ClinicScreenAnalytics, but the property is exposed only as the wider
     * ScreenAnalytics type.
     */
    val screenAnalytics: ScreenAnalytics = screenAnalytics

    override val results: LiveData<List<CellItem>> get() = searchDelegate.results
    override val loadingState: LiveData<SummaryItemKind> get() = searchDelegate.loadingState
    override val schedule: EventStream get() = searchDelegate.loadingStateSubject
    override val createScreen: EventStream get() = screenAnalytics.retryLiveData
    override val doctorIds: MutableObservable<String> get() = searchDelegate.queryInput

    override fun loadMore() = searchDelegate.loadMore()

    /**
     * This forwards to the delegate's own onCleared, not to a separate query reset.
     */
    override fun clearSearch() = searchDelegate.onCleared()

    override fun retry() = searchDelegate.retry()

    override fun init() {
        searchDelegate.init()
    }

    override fun onCleared() {
        searchDelegate.dispose()
        screenAnalytics.dispose()
        super.onCleared()
    }

    override fun onBack() {
        screenAnalytics.onBack()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        screenAnalytics.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        screenAnalytics.openEmail(objectId, queryParam)
    }
}
