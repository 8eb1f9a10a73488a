package unnamed

/**
 * The cuprum banners updates use case (BannerPresenter.navigator); it wraps the banners gateway,
 * whose bannersStream() the presenter observes (BannerUpdatesSubscriber).
 */
class NavigatorHolder(@JvmField val updatesSource: Repository)
