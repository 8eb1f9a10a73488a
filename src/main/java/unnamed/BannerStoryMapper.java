/*
 * Exposes the stories API call that updates a fixed banner for a given EhrId, as an RxJava
 * Function applied to each id in a stream.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class BannerStoryMapper implements io.reactivex.functions.Function {
    public final StoriesDependencies dependencies;
    public final long bannerId;

    public BannerStoryMapper(StoriesDependencies storiesDependencies, long bannerId) {
        this.dependencies = storiesDependencies;
        this.bannerId = bannerId;
    }

    @Override
    public final Object apply(Object obj) {
        EhrId ehrId = (EhrId) obj;
        StoriesDependencies dependencies = this.dependencies;
        NullChecks.checkNotNullParameter("this$0", dependencies);
        NullChecks.checkParameterIsNotNull("ehrId", ehrId);
        // The banner is the one fixed at construction, paired with the raw long value unwrapped
        // from the incoming id.
        return dependencies.getStoriesApi().updateBannerStory(this.bannerId, ehrId.getValue());
    }
}
