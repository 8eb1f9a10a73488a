/*
 * A schedule view model that forwards routing to the analytics provider and paged search to the
 * delegate.
 */
package unnamed

import androidx.lifecycle.LiveData

class ScheduleViewModel2(
    val sessionService: SessionService,
    private val source: AnalyticsEventsProvider,
    val spec: SearchResultsDelegate,
) : BaseViewModel(), Router by source, PagedSearchContract by spec {

    // The search list's retry buttons (zero data, next-page error).
    fun retryAfterError() = spec.retryAfterError()

    /**
     * Clears the search delegate first, then the provider, then the base class.
     */
    override fun onCleared() {
        spec.onCleared()
        source.onCleared()
        super.onCleared()
    }
}
