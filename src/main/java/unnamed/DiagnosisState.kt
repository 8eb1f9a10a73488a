/*
 * Models diagnosis state as idle, as loaded with a consultation id and its potential diagnoses, or
 * as failed with an error.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

sealed class DiagnosisState {

    object Idle : DiagnosisState()

    class Loaded(
        val consultationId: Long,
        val diagnosisList: List<PotentialDiagnosis>
    ) : DiagnosisState()

    class Failed(error: Throwable) : DiagnosisState()
}
