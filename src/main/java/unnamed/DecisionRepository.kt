/*
 * Declares Rx-based access to decisions: paged and full fetches filtered by search text, optional
 * DateModel and optional EhrId, plus saving one decision with its receipt and text.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

interface DecisionRepository {
    fun getDecisionPage(page: Int, searchQuery: String, fromDate: DateModel?, ehrId: EhrId?): SingleFlatMap<*, *>
    fun saveDecision(decisionId: Int, decisionReceipt: String, decisionText: String, fromDate: DateModel?, ehrId: EhrId?): Single<*>
    fun fetchDecisions(searchQuery: String, fromDate: DateModel?, ehrId: EhrId?): SingleFlatMap<*, *>
}
