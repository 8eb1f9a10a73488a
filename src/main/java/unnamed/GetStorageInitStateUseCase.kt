package unnamed

import io.reactivex.Observable

/**
 * The get-storage-init-state use case of the login screen (its DI calls it getStorageInitStateUseCase):
 * reads storage_state and tells whether the encryption keys were lost.
 */
class GetStorageInitStateUseCase(val value: StorageStateDaoImpl) {

    // Which UiState4 stands for lost keys is not said anywhere: Empty = keys lost (as LoginKeysState.Empty).
    fun getValue(): Observable<UiState4> = value.createFlatMapSource()
        .map { rows -> if (rows.any { it.enabled }) UiState4.Empty else UiState4.Loading }
}
