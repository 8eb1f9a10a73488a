/*
 * Vaccination list states: empty, or a loaded page with paging counts.
 */
package unnamed

sealed class VaccinationsState {
    object Empty : VaccinationsState()
    data class Success(val vaccinations: List<VaccinationRecord>, val currentPage: Int, val totalPages: Int) : VaccinationsState()
}
