package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 9 of CaseDispatcher.accept, moved here because it was written against another version of DisposableHolder
 * (the build's one holds a val disposable, no subscription).
 */
public final class SubscriptionResetConsumer implements Consumer {
    public final Object target;

    public SubscriptionResetConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                DisposableHolder holder = (DisposableHolder)this.target;
                // The error value is not used. The handler only drops the held subscription
                // reference.
                Throwable error = (Throwable)obj;
                NullChecks.checkNotNullParameter("this$0", holder);
                holder.subscription = null;
                return;
    }
}
