/*
 * Maps a value by one of two functions fixed by index: 0 combines the three collections of a
 * Triple through kotlin.collections helpers into one result, and any other index turns a loaded
 * attachments state into a single-value Result3 of its attachment count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

public final class TripleCombinerFunction implements ValueMapper {

    public final int index;

    public TripleCombinerFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object args) {
        switch (this.index) {
            // Each component is null-checked before use; first must be a Collection, second and
            // third Iterables.
            case 0: {
                Triple combinedRequest = (Triple) args;
                NullChecks.checkNotNullParameter("combinedRequest", combinedRequest);
                Object first = combinedRequest.first;
                NullChecks.checkParameterIsNotNull("combinedRequest.first", first);
                Collection orderSessions = (Collection) first;
                Object second = combinedRequest.second;
                NullChecks.checkParameterIsNotNull("combinedRequest.second", second);
                // second is combined with first, that list with third, and two more helpers then
                // reshape the outcome.
                ArrayList combined = kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf((Iterable) second,
                        orderSessions);
                Object third = combinedRequest.third;
                NullChecks.checkParameterIsNotNull("combinedRequest.third", third);
                return kotlin.collections.S0pL2XZBZA4.tuTl9SGgRZyEGEshlUfBL(kotlin.collections.S0pL2XZBZA4.kQFqiKWZ0Z(kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf((Iterable) third,
                        combined)));
            }
            default: {
                AttachmentsState it = (AttachmentsState) args;
                NullChecks.checkNotNullParameter("result", it);
                // Any state other than Loaded throws NoWhenBranchMatchedException; a Loaded state
                // with 3 attachments yields Result3.just(3).
                if (it instanceof AttachmentsState.Loaded) {
                    return Result3.just(Integer.valueOf(((AttachmentsState.Loaded) it).attachments.size()));
                }
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
