package unnamed

import io.reactivex.Observable

/**
 * Observes the summary notifications count of the selected EHR (the badge of the home screen's
 * More tab).
 */
fun interface SelectedEhrSummaryNotificationsCountUseCase {
    operator fun invoke(): Observable<Long>
}
