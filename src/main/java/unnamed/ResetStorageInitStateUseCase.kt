package unnamed

import io.reactivex.Completable

/**
 * The reset-storage-init-state use case of the login screen (its DI calls it resetStorageInitStateUseCase).
 */
class ResetStorageInitStateUseCase(
    val value: StorageStateDaoImpl
) {
    /** Clears the stored state, so the next start begins from scratch. */
    fun nextStep(): Completable = Completable.fromAction { value.deleteAll() }
}
