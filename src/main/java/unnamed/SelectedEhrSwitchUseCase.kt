package unnamed

import io.reactivex.Observable

/**
 * Observes the switches of the selected EHR; the home screen keeps this stream subscribed while
 * it lives.
 */
fun interface SelectedEhrSwitchUseCase {
    operator fun invoke(): Observable<*>
}
