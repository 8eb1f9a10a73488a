package unnamed;

import kotlin.collections.builders.ListBuilder;

import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation;

/**
 * Seeds the badges and counters when the store reports empty.
 */
public final class RecommendationCounterMapper implements ValueMapper {
    public final RecommendationRepository repository;
    public final long timestamp;

    public RecommendationCounterMapper(RecommendationRepository recommendationRepository, long j) {
        this.repository = recommendationRepository;
        this.timestamp = j;
    }

    @Override
    public final Object apply(Object obj) {
        CompletableTask invoke;
        Boolean bool = (Boolean) obj;
        RecommendationRepository recommendationRepository = this.repository;
        NullChecks.checkNotNullParameter("this$0", recommendationRepository);
        NullChecks.checkNotNullParameter("isEmpty", bool);
        // Only an empty store gets seeded. Otherwise nothing is saved and the completable finishes
        // immediately.
        if (bool.booleanValue()) {
            ListBuilder listBuilder = new ListBuilder();
            for (LocalRecommendation localRecommendation : LocalRecommendation.values()) {
                // Adds two elements per LocalRecommendation value, all with the same timestamp.
                // For example, 3 values save 6 elements.
                listBuilder.add(RecommendationRepository.createRecommendationsBadge(this.timestamp, localRecommendation.toString()));
                listBuilder.add(new RecommendationElement(this.timestamp, "RECOMMENDATIONS", localRecommendation.toString(), "COUNTER", true));
            }
            // Seal the builder as a read-only list
            if (listBuilder.backing != null) {
                throw new IllegalStateException();
            }
            listBuilder.checkIsMutable();
            // From here the list rejects changes, so saveAll receives a read-only list.
            listBuilder.isReadOnly = true;
            invoke = recommendationRepository.api.saveAll(listBuilder);
        } else {
            invoke = EmptyCompletable.INSTANCE;
        }
        return invoke;
    }
}
