/*
 * Binds a tracing transaction to a Sentry scope when the scope reports an event, unless the scope
 * already carries one. The check and the set run together under the scope's transactionLock. Any
 * other code that takes that lock therefore cannot see or replace the transaction between the two
 * steps.
 */
package unnamed;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class TransactionScopeBinder2 implements SentryEventCallback {
   public final ErrorReporter errorReporter;
   public final TracingTransaction transaction;

   public TransactionScopeBinder2(ErrorReporter errorReporter, TracingTransaction transaction) {
      this.errorReporter = errorReporter;
      this.transaction = transaction;
   }

   @Override
   public final void onEvent(io.sentry.Scope scope) {
      final ErrorReporter errorReporter = this.errorReporter;
      final TracingTransaction transaction = this.transaction;
      // Binds the transaction only if the scope has none yet
      synchronized (scope.transactionLock) {
         if (scope.transaction == null) {
            scope.setTransaction(transaction);
         } else {
            // When no options are configured, the rejected transaction is dropped silently;
            // otherwise its name is logged at DEBUG level.
            SentryOptions options = errorReporter.options;
            if (options != null) {
               options.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
            }
         }
      }
   }
}
