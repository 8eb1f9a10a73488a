/*
 * Maps a Boolean emptiness flag to a Completable for an RxJava chain. When the flag is true, it
 * builds badge requests for every LocalRecommendation value at the stored timestamp and saves them
 * in one batch through the repository's API. When the flag is false, it returns an empty
 * Completable, so nothing is saved.
 */
package unnamed;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import kotlin.collections.builders.ListBuilder;

import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation;

public final class RecommendationCounterMapper implements ApplyFunction {
    public final RecommendationRepository repository;
    public final long timestamp;

    public RecommendationCounterMapper(RecommendationRepository recommendationRepository, long j) {
        this.repository = recommendationRepository;
        this.timestamp = j;
    }

    @Override
    public final Object apply(Object obj) {
        io.reactivex.Completable invoke;
        Boolean bool = (Boolean) obj;
        RecommendationRepository recommendationRepository = this.repository;
        NullChecks.checkNotNullParameter("this$0", recommendationRepository);
        NullChecks.checkNotNullParameter("isEmpty", bool);
        if (bool.booleanValue()) {
            ListBuilder listBuilder = new ListBuilder();
            // Each enum value adds two entries: one from the repository's badge factory and one
            // counter request with the literals RECOMMENDATIONS and COUNTER. Three values would
            // give six requests.
            for (LocalRecommendation localRecommendation : LocalRecommendation.values()) {
                listBuilder.add(RecommendationRepository.createRecommendationsBadge(this.timestamp, localRecommendation.toString()));
                listBuilder.add(new BadgeRequest(this.timestamp, "RECOMMENDATIONS", localRecommendation.toString(), "COUNTER", true));
            }
            // build() seals the builder: saveAll receives a read-only list.
            invoke = recommendationRepository.api.saveAll((java.util.AbstractList) listBuilder.build());
        } else {
            // CompletableEmpty completes at once without touching the API.
            invoke = CompletableEmpty.INSTANCE;
        }
        return invoke;
    }
}
