package unnamed

import io.reactivex.Observable

/**
 * Whether the potential diagnoses (the recommendations screen's first section) are loaded and not empty; reads the
 * store that PotentialDiagnosisSource fills.
 */
class ObserveRecommendationsUseCase(private val store: DiagnosisStateStore) {

    fun observe(): Observable<Boolean> =
        store.getState().map { it is DiagnosisState.Loaded && it.diagnosisList.isNotEmpty() }
}
