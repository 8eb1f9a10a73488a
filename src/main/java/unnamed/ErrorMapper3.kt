package unnamed

import io.reactivex.Observable

/**
 * Potential diagnoses of a recommendation: load them, and observe the loading state.
 */
interface ErrorMapper3 {
    fun observeDiagnoses(): Observable<DiagnosisState>

    fun loadDiagnoses(recommendationId: Long)
}
