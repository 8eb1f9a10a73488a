/*
 * Banner cell for general recommendations: count() returns its layout id, and provideValue() hands
 * back the title string as the payload.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup

internal class GeneralRecommendationsBannerCell(
    val highlighted: Boolean,
    val title: String,
    val targetGroup: GeneralRecommendationTargetGroup,
    val rank: Int
) : ValueProvider<Any> {

    override fun count() = R.layout.cell_general_recommendations_banner

    /**
     * The template yields the same text as title, computed once at construction.
     */
    val payload: String = "$title"

    override fun provideValue(): Any {
        return payload
    }

}
