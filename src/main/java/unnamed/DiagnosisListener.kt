/*
 * Single-method callback, usable as a lambda, for a chosen PotentialDiagnosis.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

fun interface DiagnosisListener {
  fun onDiagnosisSelected(diagnosis: PotentialDiagnosis)
}
