package unnamed

import io.reactivex.Single
import java.util.ArrayList

class RecommendationRepository(
    val api: VaccinationsApi
) {
    fun fetchRecommendations(
        elementId: Long,
        element: String
    ): Single<PushListModel> {
        return api.getPushList(
            elementId,
            "RECOMMENDATIONS",
            element,
            "BADGE",
            false
        ).map { it.toRecommendationModel() }
    }

    /**
     * The API result is discarded; the caller's own list is emitted once the call succeeds, and
     * errors still pass through.
     */
    fun fetchRecommendationsList(
        elementId: Long,
        elements: ArrayList<Message>
    ): Single<List<Message>> =
        api.fetchRecommendationsSingle(elementId, elements)
            .map { elements }

    companion object {
        @JvmStatic
        fun createRecommendationsBadge(
            patientId: Long,
            configName: String
        ) = ElementModel(
            personId = patientId,
            elementCode = "RECOMMENDATIONS",
            wellBeingMessageId = configName,
            group = "BADGE",
            local = true
        )
    }
}
