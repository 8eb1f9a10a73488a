package unnamed

/**
 * The decisions search screen's view model (built by DecisionsSearchModule): the paged search goes to
 * searchUseCase, sharing and download calls go to the sharing delegate, screen events to eventTracker.
 */
class DecisionsSearchViewModel(
    val eventTracker: SessionService,
    private val sharingDelegate: ScreenAnalytics,
    val searchUseCase: ClinicPagedSearchDelegate
) : DisposableViewModel(),
    PagedSearchContract by searchUseCase,
    Router by sharingDelegate {

    public override fun onCleared() {
        searchUseCase.onCleared()
        sharingDelegate.onCleared()
        super.onCleared()
    }
}
