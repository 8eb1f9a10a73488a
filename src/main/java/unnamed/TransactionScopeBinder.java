/*
 * Scope callback that binds a given Sentry transaction to a scope only when the scope holds none
 * yet. Otherwise it logs at DEBUG with the transaction's name and leaves the existing one in
 * place.
 */
package unnamed;

import io.sentry.SentryLevel;

public final class TransactionScopeBinder implements SentryEventCallback {
    public final TracingIntegration hub;
    public final TransactionWithName transaction;

    public TransactionScopeBinder(TracingIntegration tracingIntegration, TransactionWithName transactionWithName) {
        this.hub = tracingIntegration;
        this.transaction = transactionWithName;
    }

    @Override
    public final void onEvent(io.sentry.Scope scope) {
        TracingIntegration integration = this.hub;
        TransactionWithName asDeadlineOfTransaction = this.transaction;
        integration.getClass();
        // Holding the scope's transaction lock makes the null check and the set one step, so two
        // callers cannot both see null and overwrite each other.
        synchronized (scope.transactionLock) {
            // Only bind the transaction when the scope does not hold one yet
            if (scope.transaction == null) {
                scope.setTransaction(asDeadlineOfTransaction);
            } else {
                integration.options.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", new Object[]{asDeadlineOfTransaction.getName()});
            }
        }
    }
}
