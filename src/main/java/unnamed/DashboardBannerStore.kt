/*
 * Declares a store of dashboard banner groups that callers read, replace, refresh and prune by
 * banner id, with a loading flag.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

interface DashboardBannerStore {

    fun getBanners(): List<DashboardBannerGroup>

    fun isLoading(): Boolean

    fun refresh()

    fun dismissBanner(id: Long)

    fun setBanners(groups: List<DashboardBannerGroup>)

}
