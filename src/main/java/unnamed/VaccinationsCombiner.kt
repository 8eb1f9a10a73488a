package unnamed

import io.reactivex.functions.Function4

/**
 * Recommendations are available when any of the four sections (potential diagnoses, general, personal,
 * vaccinations) has some.
 */
class VaccinationsCombiner : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun apply(hasDiagnoses: Boolean, hasGeneral: Boolean, hasPersonal: Boolean, hasVaccinations: Boolean): Boolean =
        hasDiagnoses || hasGeneral || hasPersonal || hasVaccinations
}
