/*
 * Wraps a processor so that signals arriving from several threads reach it one at a time. Each
 * signal method claims the emitting flag under the object's lock. The thread that wins forwards
 * its signal directly, while a thread arriving meanwhile appends its signal to a shared queue
 * instead of forwarding it. Once onComplete or onError sets done, later items are dropped, later
 * subscriptions are cancelled and later errors go to the global error handler. Subscribers are
 * handed straight to the wrapped processor.
 */
package unnamed;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.processors.UnicastProcessor;

public final class SerializedProcessor<T> extends BaseFlowableSubscriber<T> {
    /**
     * Read without the lock as a fast path, then rechecked inside it, because another thread may
     * set it in between.
     */
    public volatile boolean done;
    /**
     * True while one thread owns delivery to the processor; only that thread forwards signals, and
     * the drain loop clears the flag.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;
    public final BaseFlowableSubscriber<T> processor;

    public SerializedProcessor(UnicastProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void subscribeActual(SubscriptionObserver<? super T> s) {
        this.processor.subscribe(s);
    }

    @Override
    public final void onSubscribe(DelayedTask s) {
        boolean emit;
        if (this.done) {
            emit = true;
        } else {
            synchronized (this) {
                if (this.done) {
                    emit = true;
                } else if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>();
                        this.queue = q;
                    }
                    q.add(NotificationLite.subscription(s));
                    return;
                } else {
                    this.emitting = true;
                    emit = false;
                }
            }
        }
        // Here emit means the stream has already terminated, so the new subscription is cancelled
        // instead of being forwarded.
        if (emit) {
            s.cancel();
            return;
        }
        this.processor.onSubscribe(s);
        drainLoop();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>();
                    this.queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            this.emitting = true;
        }
        this.processor.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            GlobalErrorHandler.onError(t);
            return;
        }
        boolean reportOnly = true;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>();
                        this.queue = q;
                    }
                    // The error takes the first slot so it is delivered ahead of queued items.
                    q.head[0] = NotificationLite.error(t);
                    return;
                }
                this.emitting = true;
                reportOnly = false;
            }
        }
        if (reportOnly) {
            GlobalErrorHandler.onError(t);
            return;
        }
        this.processor.onError(t);
    }

    @Override
    public final void onNext(T t) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>();
                    this.queue = q;
                }
                q.add(t);
                return;
            }
            this.emitting = true;
        }
        this.processor.onNext(t);
        drainLoop();
    }

    /**
     * Repeatedly detaches the whole queue under the lock and replays it to the processor outside
     * the lock, so other threads can keep queueing meanwhile. Emitting is cleared only when the
     * queue is found empty inside the lock, so no signal queued just before the loop exits is left
     * unreplayed.
     */
    public final void drainLoop() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            q.accept(this.processor);
        }
    }
}
