/*
 * Holds the dashboard banner list for the UI. On construction it reads banners from the store,
 * wraps each in a DashboardBannerItem and posts them to groups, which groupsLiveData exposes.
 */
package unnamed

import androidx.lifecycle.LiveData

class DashboardBannerViewModel(
  val bannerStorage: DashboardBannerStore,
  ehrGuardDelegate: EhrSelectionObserver
) : DisposableViewModel(), Transformer4 by ehrGuardDelegate {
  val groups = ValueWrapper2<List<Countable>>(null)
  val groupsLiveData: LiveData<List<Countable>> = groups.liveData

  init {
    loadBannerGroups()
  }

  fun loadBannerGroups() {
    val banners = bannerStorage.getBanners()

    groups.post(banners.map { DashboardBannerItem(it) })
  }
}
