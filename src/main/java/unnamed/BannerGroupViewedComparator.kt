/*
 * Orders dashboard banner groups by isViewed through compareValues, so groups with false come
 * before groups with true.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupViewedComparator<T> : Comparator<DashboardBannerGroup> {

    override fun compare(o1: DashboardBannerGroup, o2: DashboardBannerGroup): Int {
        return compareValues(o1.isViewed, o2.isViewed)
    }
}
