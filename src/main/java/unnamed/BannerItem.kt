package unnamed

/**
 * An item of a dashboard banner page (DashboardBannerFragment shows one);
 * MediaFileUtils.filterOutSkipped drops these from cell lists.
 */
interface BannerItem : CellItem
