package unnamed

/**
 * What AnnouncementsBannerFragment reads the banner through: the repository hands out the banner
 * to show (ParamsSource.bottomParams).
 */
class AnnouncementBannerUseCases(val repository: ParamsSource)
