/*
 * Deferred action that updates the session logger with the stored delay and a true flag, then
 * sends a fresh empty AtomicReference through the context's handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedSessionTask implements Runnable {
    public final EventLogger session;
    public final long delay;

    public DelayedSessionTask(EventLogger session, long delay) {
        this.session = session;
        this.delay = delay;
    }

    @Override
    public final void run() {
        long delay = this.delay;
        EventLogger session = this.session;
        session.update(delay, true);
        session.context.getHandler().send(new AtomicReference<>());
    }
}
