package unnamed

/**
 * The cuprum banners updates use case (BannerPresenter.navigator); it wraps the banners gateway,
 * whose bannersStream() the presenter observes (ActionDispatcher4 case 4).
 */
class NavigatorHolder(@JvmField val updatesSource: Repository)
