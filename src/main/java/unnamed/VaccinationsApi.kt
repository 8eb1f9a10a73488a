/*
 * Declares the vaccination endpoints: most calls take an ehrId and return RxJava operator types
 * with wildcard results, sendQuery and saveAll return plain Completables, and fetchTests is the
 * only method with a body, built on loadNewInfections.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleMap
import java.util.AbstractList

interface VaccinationsApi {

    fun addRecords(ehrId: Long, items: ArrayList<*>): SingleCreate<*>

    fun loadVaccinationsList(ehrId: Long, endDate: List<*>): SingleCreate<*>

    /**
     * The all flag is the only boolean parameter, and offset and pageSize arrive as nullable
     * strings rather than numbers.
     */
    fun loadNewInfections(ehrId: Long,
                          sort: String,
                          offset: String?,
                          pageSize: String?,
                          all: Boolean): SingleCreate<*>

    fun sendQuery(query: BadgeRequest): Completable

    fun getVaccination(ehrId: Long, infectionName: String): SingleCreate<*>

    fun saveAll(items: AbstractList<*>): Completable

    /**
     * Takes both range bounds as strings, from before to.
     */
    fun findRecords(ehrId: Long, from: String, to: String): ObservableFlatMapMaybe<*, *>

    fun removeRecords(ehrId: Long, items: ArrayList<*>): SingleCreate<*>

    fun getVaccinationDetails(ehrId: Long, infectionName: String): SingleMap<*, *>

    // Loads the records of the "TESTS" type, without the "all" flag
    fun fetchTests(
        vaccinationId: Long,
        infectionName: String?,
        infectionSign: String?
    ) = loadNewInfections(vaccinationId, "TESTS", infectionName, infectionSign, false)

}
