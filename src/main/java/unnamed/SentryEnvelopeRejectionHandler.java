/*
 * Handles tasks that a ThreadPoolExecutor rejects. For a send task it inserts the task's item into
 * the transport collection unless the object hSbf8nG6zXZW8.X3Yl47W6qeLqh returns for the scope is
 * a StoredHint. It then sets that object's result to false or its failed flag to true if it has
 * the matching type, and logs a warning. Any other runnable is ignored without logging.
 */
package unnamed;

import io.sentry.SentryLevel;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class SentryEnvelopeRejectionHandler implements RejectedExecutionHandler {
    public final ItemCollection transport;
    public final Logger2 logger;

    public SentryEnvelopeRejectionHandler(ItemCollection transport, Logger2 logger) {
        this.transport = transport;
        this.logger = logger;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (runnable instanceof AsyncTransport.SendTask) {
            Class<StoredHint> type = StoredHint.class;
            AsyncTransport.SendTask task = (AsyncTransport.SendTask) runnable;
            // The item is inserted only when the scope's object is not a StoredHint.
            boolean matches = type.isInstance(hSbf8nG6zXZW8.X3Yl47W6qeLqh(task.scope));
            ScopeData scope = task.scope;
            if (!matches) {
                Item item = task.item;
                transport.insert(item, scope);
            }
            Object hint = hSbf8nG6zXZW8.X3Yl47W6qeLqh(scope);
            // isInstance is already false for null, so the extra null check only guards the cast.
            if (ResultHint.class.isInstance(hSbf8nG6zXZW8.X3Yl47W6qeLqh(scope)) && hint != null) {
                ((ResultHint) hint).setResult(false);
            }
            Object hint2 = hSbf8nG6zXZW8.X3Yl47W6qeLqh(scope);
            if (FailureHint.class.isInstance(hSbf8nG6zXZW8.X3Yl47W6qeLqh(scope)) && hint2 != null) {
                ((FailureHint) hint2).setFailed(true);
            }
            // A single warning is logged for each rejected send task, whether or not its item was
            // inserted.
            SentryLevel level = SentryLevel.WARNING;
            Object[] args = new Object[0];
            logger.log(level, "Envelope rejected", args);
        }
    }
}
