/*
 * Passes only ChatIdsState events whose chat id collection contains the id given at construction.
 * Any other input fails the cast in test.
 */
package unnamed;

public final class EventIdPredicate implements io.reactivex.functions.Predicate {
    public final long eventId;

    public EventIdPredicate(long j) {
        this.eventId = j;
    }

    @Override // unnamed.ObjectPredicate
    public final boolean test(Object obj) {
        ChatIdsState event = (ChatIdsState) obj;
        NullChecks.checkNotNullParameter("event", event);
        return event.getChatIds().contains(this.eventId);
    }
}
