package unnamed

import io.reactivex.Observable

/**
 * Observes whether the app's notifications are enabled (PushStateObserverImpl); the home screen
 * reports each value as the push_permission property.
 */
interface PushStateObserver {
    fun observe(): Observable<Boolean>
}
