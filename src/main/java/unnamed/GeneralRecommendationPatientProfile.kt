/*
 * Pairs a patient's age with a target group, and equality compares both.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup

data class GeneralRecommendationPatientProfile(
    val age: Int,
    val targetGroup: GeneralRecommendationTargetGroup
)
