/*
 * Error handler for a list subscription: it replaces the loader's list with the single item that
 * its data source maps the error to.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Case 2 of DispatchingConsumer4, moved here: ListLoader, its owner, is missing; nothing
 * constructs it.
 */
public final class ListLoaderErrorConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public ListLoaderErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					ListLoader listLoader = (ListLoader) target;
					Throwable error = (Throwable) p0;

					NullChecks.checkNotNullParameter("this$0", listLoader);
					NullChecks.checkNotNullExpressionValue("error", error);
					// The mapped error item becomes the whole emitted list, so itemsSubject's
					// observers get a one-row list in place of the earlier rows.
					List appointmentListItems = CollectionsKt.listOf(listLoader.dataSource.mapError(error));
					listLoader.itemsSubject.onNext(appointmentListItems);
					return;
    }
}
