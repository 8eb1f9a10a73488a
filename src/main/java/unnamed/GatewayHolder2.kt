package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup

/**
 * The full-screen stories interactor over the stories repository (StoriesDependencies).
 */
class GatewayHolder2(val gateway: StoriesDependencies) {

    // A remote banner group as one story group, one BannerStory per banner.
    fun loadBanners(groupId: Long, transitionName: String): Single<FullScreenStoryGroup> =
        gateway.storiesApi.loadBannerGroup(groupId)
            .map(gateway.cacheStore)
            .flatMap { it.toSingle() }
            .map { group -> FullScreenStoryGroup(transitionName, group.banners.map { StoryMapper.toFullScreenStory(it, group.id, group.priority, !group.isViewed) }) }

    // Marks the banner group viewed in the dashboard's local banner store.
    fun dismissBanner(bannerGroupId: Long) {
        gateway.storiesRepository.dismissBanner(bannerGroupId)
    }

    // Marks the banner group viewed on the server for the selected EHR.
    fun checkBonusInfo(bannerGroupId: Long): Completable =
        SingleFlatMapCompletable(gateway.profileRepository.getDoctor(), BannerStoryMapper(gateway, bannerGroupId) as io.reactivex.functions.Function<Any, Completable>)
}
