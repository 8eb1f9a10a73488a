/*
 * Drops each item whose key matches the key of the item just before it, and passes the rest on, as
 * a Flowable operator over a source EhrIdSubject. subscribeActual wraps the downstream in one of
 * two nested subscribers, and each keeps the previous key in lastKey and hasValue. In normal mode
 * tryOnNext compares keys as items arrive. In fused mode tryOnNext passes items through unchanged,
 * and poll() does the filtering as it drains the queue. Each dropped item triggers request(1)
 * upstream so the downstream still gets the count it asked for, except that poll makes no request
 * in source mode 1.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableDebounceTimed;

public final class DistinctOperator<T, K> extends BaseOperator<T, T> {
    public final Function2<? super T, K> keySelector;
    public final Comparer<? super K, ? super K> comparer;

    /**
     * The operator always uses RetryFunctions.INSTANCE as the key selector and
     * ObjectHelper2.INSTANCE as the comparer. The casts in tryOnNext and poll require the comparer
     * to be an ObjectHelper2.EqualityComparer.
     */
    public DistinctOperator(FlowableDebounceTimed debounceTimed) {
        RetryFunctions.IdentityFunction keySelector = RetryFunctions.INSTANCE;
        ObjectHelper2.EqualityComparer comparer = ObjectHelper2.INSTANCE;
        super(debounceTimed);
        this.keySelector = (Function2<? super T, K>) keySelector;
        this.comparer = comparer;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        // A downstream that implements TypedPredicate gets DistinctSubscriber, which can forward
        // through the downstream's tryOnNext. Any other subscriber gets
        // ConditionalDistinctSubscriber.
        boolean isConditional = subscriber instanceof TypedPredicate;
        Comparer<? super K, ? super K> comparerCopy = this.comparer;
        Function2<? super T, K> keySelectorCopy = this.keySelector;
        EhrIdSubject<T> source = this.source;
        if (isConditional) {
            TypedPredicate<? super T> conditional = (TypedPredicate<? super T>) subscriber;
            source.subscribe(new DistinctSubscriber<T, K>(conditional, keySelectorCopy, comparerCopy));
        } else {
            source.subscribe(new ConditionalDistinctSubscriber<T, K>(subscriber, keySelectorCopy, comparerCopy));
        }
    }

    public static final class DistinctSubscriber<T, K> extends FuseableSubscriber<T, T> {
        /**
         * Stays false until the first key is stored, so the first item is never compared and
         * always passes.
         */
        public boolean hasValue;
        public K lastKey;
        public final Function2<? super T, K> keySelector;
        public final Comparer<? super K, ? super K> comparer;

        public DistinctSubscriber(TypedPredicate<? super T> actual, Function2<? super T, K> keySelector, Comparer<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final void onNext(T t) {
            // A false result means the item was dropped, so one more item is requested to replace
            // it.
            if (!this.tryOnNext(t)) {
                this.upstream.request(1);
            }
        }

        @Override
        public final int requestFusion(int mode) {
            return this.fuseMode(mode);
        }

        @Override
        public final boolean tryOnNext(T t) {
            boolean ended = false;
            if (!this.done) {
                int mode = sourceMode;
                TypedPredicate actual = this.actual;
                // Any nonzero source mode means fusion is active and duplicates are removed in
                // poll(). The item is therefore forwarded unchecked, and the downstream's own
                // tryOnNext result is returned.
                if (mode != 0) {
                    ended = actual.tryOnNext(t);
                } else {
                    try {
                        K key = keySelector.apply(t);
                        if (hasValue) {
                            Comparer comparer = this.comparer;
                            Object last = this.lastKey;
                            ((ObjectHelper2.EqualityComparer) comparer).getClass();
                            boolean code = ObjectHelper2.compareKeys(last, key);
                            // lastKey is replaced even when the item is dropped, so each item is
                            // compared with its direct predecessor. Example: take keys A, A, B,
                            // where compareKeys(A, A) is true and compareKeys(A, B) is false. The
                            // first A is emitted, the second A is dropped, and B is emitted.
                            lastKey = key;
                            if (code) {
                                return false;
                            }
                        } else {
                            hasValue = true;
                            lastKey = key;
                        }
                    } catch (Throwable e) {
                        // A failure in the key selector or comparer goes to fail(e). Returning
                        // true keeps onNext from requesting a replacement.
                        this.fail(e);
                        return true;
                    }
                    actual.onNext(t);
                    ended = true;
                }
            }
            return ended;
        }

        @Override
        public final T poll() throws Exception {
            // Loops until it finds an item to return, and returns null as soon as the queue is
            // empty.
            while (true) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }
                K key = keySelector.apply(v);
                if (!hasValue) {
                    hasValue = true;
                    lastKey = key;
                    return v;
                }
                Object last = lastKey;
                ((ObjectHelper2.EqualityComparer) comparer).getClass();
                boolean code = ObjectHelper2.compareKeys(last, key);
                lastKey = key;
                if (!code) {
                    return v;
                }
                // A repeat dropped here is replaced with request(1), except when the source mode
                // is 1.
                if (sourceMode != 1) {
                    upstream.request(1);
                }
            }
        }
    }

    /**
     * Used for a downstream that does not implement TypedPredicate. It implements TypedPredicate
     * itself, so an upstream can call tryOnNext on it.
     */
    public static final class ConditionalDistinctSubscriber<T, K> extends FuseableConditionalSubscriber<T, T>
            implements TypedPredicate<T> {
        public boolean hasValue;
        public K lastKey;
        public final Function2<? super T, K> keySelector;
        public final Comparer<? super K, ? super K> comparer;

        public ConditionalDistinctSubscriber(Subscriber<? super T> actual, Function2<? super T, K> keySelector, Comparer<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final void onNext(T t) {
            if (!this.tryOnNext(t)) {
                this.upstream.request(1);
            }
        }

        @Override
        public final int requestFusion(int mode) {
            return this.transitiveFusion(mode);
        }

        @Override
        public final boolean tryOnNext(T t) {
            boolean ended = false;
            if (!this.done) {
                int mode = sourceMode;
                Subscriber actual = this.actual;
                // In fused mode the item goes to the downstream's onNext and counts as accepted,
                // because this downstream offers no tryOnNext.
                if (mode != 0) {
                    actual.onNext(t);
                    ended = true;
                } else {
                    try {
                        K key = keySelector.apply(t);
                        if (hasValue) {
                            Comparer comparer = this.comparer;
                            Object last = this.lastKey;
                            ((ObjectHelper2.EqualityComparer) comparer).getClass();
                            boolean code = ObjectHelper2.compareKeys(last, key);
                            lastKey = key;
                            if (code) {
                                return false;
                            }
                        } else {
                            hasValue = true;
                            lastKey = key;
                        }
                    } catch (Throwable e) {
                        // rethrowFatal runs first, and upstream is cancelled before onError so
                        // that no more items follow the error. Returning true keeps onNext from
                        // requesting more.
                        SharedHelpers.rethrowFatal(e);
                        this.upstream.cancel();
                        this.onError(e);
                        return true;
                    }
                    actual.onNext(t);
                    ended = true;
                }
            }
            return ended;
        }

        @Override
        public final T poll() throws Exception {
            while (true) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }
                K key = this.keySelector.apply(v);
                if (!this.hasValue) {
                    this.hasValue = true;
                    this.lastKey = key;
                    return v;
                }
                Object last = this.lastKey;
                ((ObjectHelper2.EqualityComparer) this.comparer).getClass();
                boolean code = ObjectHelper2.compareKeys(last, key);
                this. lastKey = key;
                if (!code) {
                    return v;
                }
                if (this.sourceMode != 1) {
                    this.upstream.request(1);
                }
            }
        }
    }
}
