/*
 * Interface that exposes a single Completable property named value.
 */
package unnamed

import io.reactivex.Completable

interface RemoteConfigReadyObserver {

    val value: Completable
}
