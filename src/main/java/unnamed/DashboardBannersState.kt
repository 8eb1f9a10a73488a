/*
 * Sealed state whose single case carries the loaded dashboard banner groups.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

sealed class DashboardBannersState {
    data class Success(val dashboardBanners: List<DashboardBannerGroup>) : DashboardBannersState()
}
