/*
 * Dashboard list cell wrapping banner cells; count reports the layout resource id, and the
 * provided value is the banner-count stable id string.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

data class DashboardCuprumBannersHorizontalListCell(
    val banners: ArrayList<BannerCell>
) : ValueProvider<Any> {

    val layoutRes: Int = R.layout.cell_dashboard_cuprum_banners_horizontal_list

    /**
     * Returns the layout id, not the number of banners.
     */
    override fun count(): Int = layoutRes

    // Banner count followed by the layout id
    val stableId: String = "${banners.size}${R.layout.cell_dashboard_cuprum_banners_horizontal_list}"

    override fun provideValue(): Any = stableId
}
