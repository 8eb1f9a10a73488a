/*
 * Declares examination operations: paged listing filtered by status or ordered by sort type,
 * lookup by id, text search and setting a flag, each returning a SingleFlatMap.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.examinations.model.ExaminationsListSortType

interface ExaminationsApi {

    fun getExaminationsPage(page: Int, status: String?): SingleFlatMap<*, *>

    fun getExaminationsSorted(page: Int, sort: ExaminationsListSortType): SingleFlatMap<*, *>

    fun getExamination(id: String): SingleFlatMap<*, *>

    fun searchExaminations(page: Int, text: String): SingleFlatMap<*, *>

    fun setExaminationFlag(
        id: String,
        screeningSetFlag: Boolean
    ): SingleFlatMap<*, *>
}
