package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup

/**
 * The tapped banner list as full-screen stories: one story group per banner group (one story per banner, under the
 * card's transition name "dashboard_banner_transition_<group id>" that DashboardBannerListCellDelegate sets), opened at
 * the tapped position. A group not yet viewed is tracked when shown (BannerStory.needTracking).
 */
internal fun toFullScreenStoriesData(position: Int, items: List<DashboardBannerItem>) = FullScreenStoriesNavigationData(
    position,
    items.map { item ->
        val group = item.dashboardBannerGroup
        FullScreenStoryGroup(
            "dashboard_banner_transition_${group.id}",
            group.banners.map { StoryMapper.toFullScreenStory(it, group.id, group.priority, !group.isViewed) }
        )
    }
)

object StoriesNavigationFactory {
    // Items that are not banners are dropped, as the banner row's delegate already does.
    fun createNavigationData(position: Int, items: List<*>) =
        toFullScreenStoriesData(position, items.filterIsInstance<DashboardBannerItem>())
}
