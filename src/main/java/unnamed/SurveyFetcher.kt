/*
 * Implementations must return the concrete SingleFlatMap type, which yields a PatientSurveyModel.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface SurveyFetcher {
    fun fetch(usedBy: SurveyRequest, patientId: Long): SingleFlatMap<*, PatientSurveyModel>
}
