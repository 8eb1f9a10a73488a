/*
 * Keeps dashboard banner groups and a refresh flag in two StateHolder3 cells. refresh raises the
 * flag and isLoading consumes it. getBanners and setBanners read and replace the whole list.
 * dismissBanner removes the group with the given id, marks it viewed and writes a reordered list
 * back through setBanners.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class DashboardBannerStore2 : DashboardBannerStore {
    val bannerGroups: StateHolder3<List<DashboardBannerGroup>> = StateHolder3(emptyList())
    val needsRefresh: StateHolder3<Boolean> = StateHolder3(false)

    override fun getBanners(): List<DashboardBannerGroup> {
        return bannerGroups.value
    }

    /**
     * Read-and-clear: it returns the current flag and resets it to false, so after one refresh
     * only the first call returns true.
     */
    override fun isLoading(): Boolean {
        needsRefresh.value.let {
            needsRefresh.value = false
            return it
        }
    }

    override fun refresh() {
        needsRefresh.value = true
    }

    @Synchronized
    override fun dismissBanner(id: Long) {
        // An unknown id leaves this null and nothing is written. If several groups share the id,
        // all of them are dropped and only the last one comes back as viewed.
        var dismissedGroup: DashboardBannerGroup? = null

        val updatedGroups = bannerGroups.value
            .filter { group ->
                if (id == group.id) {
                    dismissedGroup = group.copy(isViewed = true)
                    false
                } else {
                    true
                }
            }

       // New order: viewed groups plus the dismissed one, sorted by BannerGroupComparator, then
       // unviewed ones in their previous order.
       dismissedGroup?.let { updatedBanner ->
           val unviewedBanners = updatedGroups.filter { !it.isViewed }
           setBanners(
               updatedGroups.filter { it.isViewed } // уже просмотренные баннеры
                   .plus(updatedBanner) // текущий просмотренный баннер
                   .sortedWith(BannerGroupComparator())
                   .plus(unviewedBanners) // оставшиеся непросмотренные
           )
       }
    }

    override fun setBanners(data: List<DashboardBannerGroup>) {
        bannerGroups.value = data
    }
}
