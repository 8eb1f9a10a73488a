/*
 * Exposes a BooleanState as two lazy Rx sources: primary reads it on subscription; secondary runs
 * BooleanActionCallable with this provider.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single

class DataSourceProvider(
    @JvmField val source: BooleanState
) : PrimarySecondaryPair {
    override val primary: Single<Boolean>
        get() = Single.fromCallable(source::get)
    override val secondary: Completable
        get() = Completable.fromCallable(BooleanActionCallable(this))
}
