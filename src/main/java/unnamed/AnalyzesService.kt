/*
 * Declares the analyzes data calls, each returning a SingleFlatMap with unspecified type
 * arguments. Callers must cast or pattern-match on what these singles emit.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.analyzes.model.AnalyzesListSortType
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

interface AnalyzesService
{

    fun getAnalyzesById(id: Int, ehrID: String): SingleFlatMap<*, *>

    fun getAnalyzesDetails(id: String): SingleFlatMap<*, *>

    fun getAnalyzesSorted(count: Int, sortType: AnalyzesListSortType): SingleFlatMap<*, *>

    fun getAnalyzesWithFlag(count: String, fromLast: Boolean): SingleFlatMap<*, *>

    // Three of the filter arguments (startDate, endDate and pageSize) are nullable. The dates come
    // in different types: a String for the start and a DateModel for the end.
    fun getMedicalResults(
        ehrId: String,
        startDate: String?,
        endDate: DateModel?,
        pageSize: Long?,
        serviceStatus: MedicalResultType
    ): SingleFlatMap<*, *>

}
