package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reads and clears the "show bonus info" flag kept in storage (BonusInfoPreference); once the
 * info has been shown it is not offered again.
 */
class StorageHolder(private val storage: BooleanHolder) {

    fun isShowBonusInfo(): Single<Boolean> = Single.fromCallable { storage.get() }

    fun setBonusInfoShown(): Completable = Completable.fromAction { storage.set(false) }
}
