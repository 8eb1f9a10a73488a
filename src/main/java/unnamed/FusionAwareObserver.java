/*
 * Base for subscribers that sit between an upstream DelayedTask and a downstream observer of R
 * values. onSubscribe stores the upstream, also keeps it as a queue when it implements
 * DependencyFactory4, and then hands this object downstream, so the downstream's schedule and
 * cancel calls go straight upstream. The done flag lets only the first terminal event through.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class FusionAwareObserver<T, R> implements SubscriptionObserver<T>, DependencyFactory4<R> {
    public final DownstreamObserver<? super R> downstream;
    public DelayedTask upstream;
    /**
     * Null unless the upstream can be fused; isEmpty and clear read it without a null check.
     */
    public DependencyFactory4<T> queue;
    public boolean done;
    public int sourceMode;

    /**
     * Construct a FusionAwareObserver by wrapping the given downstream.
     *
     * @param downstream the downstream observer, not null (not verified)
     */
    public FusionAwareObserver(DownstreamObserver<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(DelayedTask upstream) {
        // validate accepts only a non-null upstream while none is stored yet.
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof DependencyFactory4) {
                queue = (DependencyFactory4) upstream;
            }

            // Runs last, so the upstream and queue are set before the downstream can call back.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            // A second terminal error goes to the global handler instead of downstream.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void schedule(long n) {
        upstream.schedule(n);
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    // Asks the upstream queue for fusion unless bit 4 is set in the mode; remembers the granted mode.
    public final int transitiveBoundaryFusion(int mode) {
        DependencyFactory4<T> qs = queue;
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            // A refused fusion (0) leaves sourceMode unchanged.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

}
