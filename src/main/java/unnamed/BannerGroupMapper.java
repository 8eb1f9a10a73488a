/*
 * Turns a DashboardBannerGroup into a FullScreenStoryGroup as an RxJava Function, so that a banner
 * group can be shown as stories. Each banner becomes one story through StoryMapper. Every story
 * carries the id given at construction and the group's priority. The result is tagged with the
 * stored transition name. A group with no banners is rejected with an IllegalStateException
 * instead of producing an empty story group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup;
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerModel;
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup;

public final class BannerGroupMapper implements Function {
    public final String transitionName;

    public final long id;

    public BannerGroupMapper(long id, String transitionName) {
        this.transitionName = transitionName;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        DashboardBannerGroup dashboardBannerGroup = (DashboardBannerGroup) obj;
        String transitionName = this.transitionName;
        NullChecks.checkParameter("$transitionName", transitionName);
        NullChecks.checkParameter("bannerGroup", dashboardBannerGroup);
        // The check comes before any mapping, so an empty group never reaches StoryMapper.
        if (dashboardBannerGroup.getBanners().isEmpty()) {
            throw new IllegalStateException("Empty stories!");
        } else {
            Iterable banners = (Iterable) dashboardBannerGroup.getBanners();
            long id = this.id;
            // Presizes the list to the banner count when banners is a Collection, and otherwise to
            // 10.
            Collection stories = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
            for (Object item : banners) {
                DashboardBannerModel dashboardBannerModel = (DashboardBannerModel) item;
                // The last argument is false for every banner, so a group of 3 banners yields 3
                // stories that share the same id and priority.
                stories.add(StoryMapper.toFullScreenStory(dashboardBannerModel, id, dashboardBannerGroup.getPriority(), false));
            }
            return new FullScreenStoryGroup(transitionName, (List) stories);
        }
    }
}
