/*
 * Cell data for a general recommendation shown as a doctor item, holding content sections, an
 * action, optional text, and booking and test types that default to null. count() returns the
 * cell_general_recommendation_doctor layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationAction
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationBookingType

class DoctorRecommendationCell(
    val id: Int,
    val description: List<ContentSection>,
    val action: GeneralRecommendationAction,
    val text: String?,
    val bookingType: GeneralRecommendationBookingType? = null,
    val testType: GeneralRecommendationTestType? = null
) : Countable {
    override fun count() = R.layout.cell_general_recommendation_doctor
}
