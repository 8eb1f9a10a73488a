/*
 * Declares three slot queries that take the same identifiers and date range: a plain fetch, a
 * paged fetch that adds a page number, and a filtered fetch that adds a patient type string and an
 * untyped list. Each returns an RxJava SingleFlatMap whose type arguments are left as wildcards.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateModel

interface AppointmentSlotsRepository {
    fun fetchSlots(
        ehrId: String,
        lpuPatientId: String,
        specialityId: String,
        lpuId: String,
        substationId: String,
        dateRange: DateModel
    ): SingleFlatMap<*, *>

    fun fetchSlotsPage(
        ehrId: String,
        lpuPatientId: String,
        specialityId: String,
        lpuId: String,
        substationId: String,
        dateRange: DateModel,
        page: Int
    ): SingleFlatMap<*, *>

    fun fetchSlotsWithFilters(
        ehrId: String,
        lpuPatientId: String,
        specialityId: String,
        lpuId: String,
        substationId: String,
        dateRange: DateModel,
        patientType: String,
        timeOfDayListUseCase: ArrayList<*>
    ): SingleFlatMap<*, *>
}
