package unnamed

/**
 * Keeps the announcement banner between launches.
 */
interface BannerStorage {
    fun setBanner(banner: AnnouncementBannerModel)

    fun getBanner(): AnnouncementBannerModel
}
