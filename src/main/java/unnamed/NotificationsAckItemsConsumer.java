/*
 * Applies an EhrResult to the target's retry-policy list. Success copies each summary into a new
 * list, Empty sets an empty list, and Error or any other result leaves the list unchanged.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import kotlin.collections.EmptyList;

/**
 * Case 4 of ViewModelActionConsumer.accept, moved here because NotificationsAckCompletable stays out (EhrSummary
 * is missing; ItemsView.setItems takes NotificationItem).
 */
public final class NotificationsAckItemsConsumer implements Consumer {
    public final Object target;

    public NotificationsAckItemsConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                NotificationsAckCompletable this$04 = (NotificationsAckCompletable) this.target;
                EhrResult it = (EhrResult) value;
                NullChecks.checkNotNullParameter("this$0", this$04);
                if (it instanceof EhrResult.Success) {
                    Iterable ehrs = ((EhrResult.Success) it).getEhrs();
                    // The initial capacity is the collection's size, or 10 when the iterable is
                    // not a Collection.
                    ArrayList<EhrSummary> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ehrs, 10));
                    for (EhrSummary summary : (Iterable<EhrSummary>) ehrs) {
                        // Each entry is rebuilt from its id, count and timestamp, so setItems
                        // receives new instances rather than the result's own.
                        items.add(new EhrSummary(summary.id, summary.count, summary.timestamp));
                    }
                    this$04.getRetryPolicy().setItems(items);
                    return;
                }
                if (it instanceof EhrResult.Empty) {
                    // Kotlin's shared empty list clears the items without allocating a new list.
                    this$04.getRetryPolicy().setItems(EmptyList.INSTANCE);
                    return;
                }
                if (it instanceof EhrResult.Error) {
                    // an error leaves the shown list as it is
                }
                return;
    }
}
