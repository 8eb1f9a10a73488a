/*
 * Orders banner groups by descending priority, so higher priority sorts first; equal priorities
 * compare as equal.
 */
package unnamed

import java.util.Comparator

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupComparator<T : DashboardBannerGroup> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(b.priority, a.priority)
    }
}
