/*
 * Declares the vaccination operations: paged loading with a token, results for one vaccination
 * with an ignoreException switch, paged sorting, and a lookup by organization and vaccination id.
 * Each returns an untyped SingleFlatMap.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.domain.vaccinations.model.VaccinationsListSortType

interface VaccinationsRepository {

    fun loadVaccinations(
        page: Int,
        tokenId: String
    ): SingleFlatMap<*, *>

    fun loadResults(
        vaccinationId: String,
        tokenId: String,
        ignoreException: Boolean
    ): SingleFlatMap<*, *>

    fun sortVaccinations(
        page: Int,
        sortType: VaccinationsListSortType
    ): SingleFlatMap<*, *>

    fun getVaccination(
        organizationId: Long,
        vaccinationId: String
    ): SingleFlatMap<*, *>
}
