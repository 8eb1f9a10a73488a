/*
 * Presents one banner group as a list item with a fixed card layout and an id built from the group
 * id; equality and hashing depend on the group alone.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

/**
 * Объект отображения баннера на главном экране
 */
internal class DashboardBannerItem(
    val dashboardBannerGroup: DashboardBannerGroup
) : AdapterItem {
    /**
     * For example, a group id of 7 gives "banner_7".
     */
    val stableId: String = "banner_${dashboardBannerGroup.id}"
    val layoutRes: Int = R.layout.cell_banner_card

    override fun provideValue(): Any {
        return stableId
    }

    /**
     * Returns the layout resource, not a count, as this item's reported value.
     */
    override fun count(): Int {
        return layoutRes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardBannerItem) return false

        if (dashboardBannerGroup != other.dashboardBannerGroup) return false

        return true
    }

    override fun hashCode(): Int {
        return dashboardBannerGroup.hashCode()
    }

    override fun toString(): String {
        return "DashboardBannerListCell(dashboardBannerGroup=$dashboardBannerGroup)"
    }
}
