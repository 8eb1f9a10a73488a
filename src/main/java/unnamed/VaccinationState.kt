/*
 * Models vaccination loading as empty, a successful list, or a captured error.
 */
package unnamed

sealed class VaccinationState {
    object VaccinationEmpty: VaccinationState()
    class VaccinationSuccess(val vaccinationList: List<VaccinationData>): VaccinationState()
    class VaccinationError(val error: Throwable): VaccinationState()
}
