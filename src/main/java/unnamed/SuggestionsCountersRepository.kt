package unnamed

import io.reactivex.Observable

/**
 * The selected record's badge counters (unviewed tests and recommendations, and whether setting up a PIN code was
 * suggested); the More screen observes them.
 */
fun interface SuggestionsCountersRepository {
    fun get(): Observable<SuggestionCounters>
}
