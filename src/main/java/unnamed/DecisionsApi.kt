/*
 * Declares four loading calls for a summary, decision pages, a single doctor and doctor pages,
 * each returning an RxJava SingleFlatMap with unspecified type parameters.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType

interface DecisionsApi {
  fun loadSummary(requestId: String, confirm: Boolean): SingleFlatMap<*, *>
  fun loadDecisions(
    page: Int,
    types: DecisionsListSortType
  ): SingleFlatMap<*, *>

  fun loadDoctor(doctorId: String): SingleFlatMap<*, *>
  fun loadDoctorsPage(page: Int, type: String): SingleFlatMap<*, *>
}
