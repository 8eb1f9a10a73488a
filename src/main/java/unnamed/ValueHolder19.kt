/*
 * Holds one StateHolder3 of VaccinationState that starts at VaccinationEmpty.
 */
package unnamed

class ValueHolder19 {
    val value = StateHolder3<VaccinationState>(
        VaccinationState.VaccinationEmpty
    )
}
