package unnamed

import io.reactivex.Completable

/**
 * Reloads the notifications count of the selected EHR; the home screen runs it on every trigger
 * of the notifications counter.
 */
fun interface LoadEhrNotificationsCountUseCase {
    operator fun invoke(): Completable
}
