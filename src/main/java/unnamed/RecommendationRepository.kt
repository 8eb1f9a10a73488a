/*
 * Builds recommendation badge requests and passes them to VaccinationsApi, either one at a time or
 * as a list for one element id.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList

class RecommendationRepository(
    @JvmField val api: VaccinationsApi
) {
    fun fetchRecommendations(
        elementId: Long,
        element: String
    ): Completable {
        // Sends the badge with viewed set to false, whereas createRecommendationsBadge sets it to
        // true.
        return api.sendQuery(BadgeRequest(
            elementId,
            "RECOMMENDATIONS",
            element,
            "BADGE",
            false
        ))
    }

    /**
     * Once addRecords succeeds, emits the same list that was passed in, not the API's reply.
     */
    fun fetchRecommendationsList(
        elementId: Long,
        elements: ArrayList<BadgeRequest>
    ): Single<List<BadgeRequest>> =
        api.addRecords(elementId, elements)
            .map { elements }

    companion object {
        @JvmStatic
        fun createRecommendationsBadge(
            patientId: Long,
            configName: String
        ) = BadgeRequest(
            ehrId = patientId,
            section = "RECOMMENDATIONS",
            type = configName,
            subType = "BADGE",
            viewed = true
        )
    }
}
