/*
 * A downstream subscriber is wrapped so that a signal arriving while another is being delivered is
 * parked in a queue instead of reaching downstream. The emitting, done and queue fields are shared
 * between threads and changed only inside the monitor on this object; done is volatile so the fast
 * path can read it without locking. Delivery happens outside the monitor, and the thread that set
 * emitting then drains the queue. onSubscribe must come first, because schedule, cancel and the
 * null path use upstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

/**
 * Serializes calls to the downstream's signal methods; signals arriving
 * while another one is being emitted are queued and drained afterwards.
 *
 * @param <T> the value type
 */
public final class SerializingSubscriber<T> implements SubscriptionObserver<T>, DelayedTask {

    /** The downstream Subscriber. */
    public final StreamSubscriber<? super T> downstream;

    /** The upstream Subscription. */
    public DelayedTask upstream;

    /** Flag indicating an onComplete or onError has been invoked. */
    public volatile boolean done;

    /** Indicates the emitting loop is active. */
    public boolean emitting;

    /** Queue of values signaled while the emitting loop is active. */
    public io.reactivex.internal.util.S0pL2XZBZA4<Object> queue;

    public SerializingSubscriber(StreamSubscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void schedule(long delay) {
        upstream.schedule(delay);
    }

    @Override
    public void onNext(T t) {
        // An unlocked read of done drops late values cheaply; it is checked again under the lock
        // because another thread may terminate in between.
        if (done) {
            return;
        }
        // The null is turned into an error signal routed through onError, so it is delivered in
        // order like any other terminal signal.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (!emitting) {
                emitting = true;
            } else {
                io.reactivex.internal.util.S0pL2XZBZA4<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.S0pL2XZBZA4<>();
                    queue = q;
                }
                q.KrrcSMReOtn2xhK0dNZvdMKPVMS(t);
                return;
            }
        }

        // Delivered outside the lock so downstream callbacks never run while the monitor is held.
        downstream.onNext(t);

        // Delivers whatever other threads queued during the call above and clears emitting once
        // the queue is empty.
        drainLoop();
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onSubscribe(DelayedTask upstream) {
        // Accepts only the first non-null subscription; a later one is rejected and upstream keeps
        // its current value.
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Setting both flags stops any later signal from being delivered or queued; emitting
            // is never reset after this.
            if (!emitting) {
                done = true;
                emitting = true;
            } else {
                io.reactivex.internal.util.S0pL2XZBZA4<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.S0pL2XZBZA4<>();
                    queue = q;
                }
                q.KrrcSMReOtn2xhK0dNZvdMKPVMS(NotificationLite.COMPLETE);
                return;
            }
        }

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // Once terminated, an error cannot reach downstream and goes to the global handler
        // instead.
        if (done) {
            GlobalErrorHandler.onError(t);
            return;
        }
        boolean report;
        synchronized (this) {
            if (done) {
                report = true;
            } else {
                if (emitting) {
                    done = true;
                    io.reactivex.internal.util.S0pL2XZBZA4<Object> q = queue;
                    if (q == null) {
                        q = new io.reactivex.internal.util.S0pL2XZBZA4<>();
                        queue = q;
                    }
                    // The error replaces the first queued signal.
                    Object error = NotificationLite.error(t);
                    q.iWxGtQnFK3Ejj4XQu0[0] = error;
                    return;
                }
                // No emission is running, so this thread claims the emitter role and delivers the
                // error directly.
                done = true;
                emitting = true;
                report = false;
            }
        }

        if (report) {
            GlobalErrorHandler.onError(t);
            return;
        }

        downstream.onError(t);
    }

    /**
     * Loops until all notifications in the queue have been processed.
     */
    public void drainLoop() {

        // Each pass takes the whole queue under the lock and leaves null, so signals arriving
        // meanwhile start a fresh queue. The loop stops when the queue is empty, resetting
        // emitting, or when the call on the taken queue returns true, leaving emitting set.
        for (io.reactivex.internal.util.S0pL2XZBZA4<Object> q; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.X3Yl47W6qeLqh(downstream)) {
                return;
            }
        }
    }
}
