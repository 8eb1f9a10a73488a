package unnamed

internal class DashboardBannerViewModel(
  private val bannerStorage: DashboardBannerStore,
  ehrGuardDelegate: EhrSelectionObserver
) : DisposableViewModel(), Transformer4 by ehrGuardDelegate {
  private val groups = ValueWrapper2<List<Countable>>(null)
  val groupsLiveData: ObservableSource = groups.value

  /**
   * Banners load once on creation; each stored banner becomes one item, empty gives empty.
   */
  init {
    loadBannerGroups()
  }

  fun loadBannerGroups() {
    val banners = bannerStorage.banners

    groups.post(banners.map { DashboardBannerItem(it) })
  }
}
