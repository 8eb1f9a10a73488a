package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.builders.ListBuilder;

public final class RecommendationMapper implements ApplyFunction {
    public final RecommendationRepository repository;
    public final long userId;
    public final List ids;

    public RecommendationMapper(RecommendationRepository recommendationRepository, long j,
            ArrayList arrayList) {
        this.repository = recommendationRepository;
        this.userId = j;
        this.ids = arrayList;
    }

    @Override // unnamed.ApplyFunction
    public final Object apply(Object obj) {
        RecommendationRepository recommendationRepository = this.repository;
        List idList = this.ids;
        List<String> entities = (List) obj;
        NullChecks.checkNotNullParameter("this$0", recommendationRepository);
        NullChecks.checkNotNullParameter("$ids", idList);
        NullChecks.checkNotNullParameter("entities", entities);
        CompletableTask completable;
        // Saves only when the server returned no entities. It writes an empty-flag badge, then a
        // badge and a COUNTER element for each id.
        if (entities.isEmpty()) {
            ListBuilder listBuilder = new ListBuilder<>();
            long j = this.userId;
            listBuilder.add(RecommendationRepository.createRecommendationsBadge(j, "EMPTY_SERVER_RECOMMENDATIONS_FLAG"));
            Iterator it = idList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                listBuilder.add(RecommendationRepository.createRecommendationsBadge(j, str));
                listBuilder
                        .add(new RecommendationElement(j, "RECOMMENDATIONS", str, "COUNTER", true));
            }
            // freezes the list the way ListBuilder.build() does
            if (listBuilder.backing == null) {
                // checkIsMutable throws if the list is already frozen. Once isReadOnly is set, the
                // saved list rejects further changes.
                listBuilder.checkIsMutable();
                listBuilder.isReadOnly = true;
                completable = recommendationRepository.api.saveRecommendations(listBuilder);
            } else {
                throw new IllegalStateException();
            }
        } else {
            // When entities exist, nothing is written and the result completes at once.
            completable = CompletableEmpty.INSTANCE;
        }
        return completable;
    }
}
