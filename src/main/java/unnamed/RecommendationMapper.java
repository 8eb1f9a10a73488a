/*
 * Maps the entity list loaded for a user into a save operation. When the server returned no
 * entities, it builds badge entries from the user id and the captured id list and saves them
 * through the repository's API; otherwise nothing is saved. For ids ["a", "b"] the saved list
 * holds five items: the empty-flag badge, then a badge and a counter request for "a", then the
 * same pair for "b".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.internal.operators.completable.CompletableEmpty;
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
        io.reactivex.Completable completable;
        // Only an empty server result triggers the badge writes.
        if (entities.isEmpty()) {
            ListBuilder listBuilder = new ListBuilder<>();
            long j = this.userId;
            // The flag badge is added first, before any per-id entries.
            listBuilder.add(RecommendationRepository.createRecommendationsBadge(j, "EMPTY_SERVER_RECOMMENDATIONS_FLAG"));
            Iterator it = idList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                listBuilder.add(RecommendationRepository.createRecommendationsBadge(j, str));
                // Each id adds two entries, so the list size is 1 + 2 × ids.size().
                listBuilder
                        .add(new BadgeRequest(j, "RECOMMENDATIONS", str, "COUNTER", true));
            }
            // build() freezes the list: the saved list rejects further changes.
            completable = recommendationRepository.api.saveAll((java.util.AbstractList) listBuilder.build());
        } else {
            // Completes at once without doing any work.
            completable = CompletableEmpty.INSTANCE;
        }
        return completable;
    }
}
