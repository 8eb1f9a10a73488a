package unnamed

import io.reactivex.Single

/**
 * A decision's file for sharing or download: the decisions gateway's summary of the decision, written to a file when
 * flag is true (as ObjectQueryImpl does for examinations).
 */
class DownloadDecisionFileUseCase(val gateway: DecisionsApi) : TextFormatter2 {
    override fun format(objectId: String, queryParam: String, flag: Boolean): Single<*> =
        gateway.loadSummary(objectId, flag)
}
