/*
 * A banner cell whose provided value is a fixed string shared by all instances; count() returns
 * its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

internal data class PersonalRecommendationBannerCell(
    val hasBadge: Boolean
) : ValueProvider<Any> {

    /**
     * This is declared outside the constructor, so it is not part of data-class equality, and a
     * change to hasBadge leaves it the same.
     */
    private val stableId = "personal-banner-2131558612"

    override fun provideValue(): Any {
        return stableId
    }

    override fun count(): Int = layoutId
    val layoutId: Int
        get() = R.layout.cell_personal_recommendations_banner
}
