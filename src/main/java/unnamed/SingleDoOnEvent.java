/*
 * Wraps a single-value source so that a callback sees each outcome before the downstream observer
 * does. Every subscription creates its own inner observer around the subscriber. onSubscribe
 * passes the disposable straight through. On success the callback gets (value, null), and on error
 * it gets (null, error).
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnEvent<T> extends Result3<T>
{
    public final ErrorHandler<? super T, ? super Throwable> onEvent;
    public final DaySingle<T> source;
    
    public SingleDoOnEvent(final DaySingle<T> source, final ErrorHandler<? super T, ? super Throwable> onEvent) {
        this.source = source;
        this.onEvent = onEvent;
    }
    
    @Override
    public final void subscribeActual(final SingleObserver2<? super T> singleObserver2) {
        this.source.subscribe(new DoOnEventObserver(singleObserver2));
    }
    
    public final class DoOnEventObserver implements SingleObserver2<T>
    {
        public final SingleObserver2<? super T> downstream;
        
        public DoOnEventObserver(final SingleObserver2<? super T> downstream) {
            this.downstream = downstream;
        }
        
        @Override
        public void onError(final Throwable t) {
            try {
                SingleDoOnEvent.this.onEvent.accept(null, t);
            }
            catch (final Throwable t2) {
                SharedHelpers.rethrowFatal(t2);
                this.downstream.onError(new CompositeException(t, t2));
                return;
            }
            this.downstream.onError(t);
        }
        
        @Override
        public void onSubscribe(final Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }
        
        @Override
        public void onSuccess(final T t) {
            final SingleObserver2<? super T> downstream = this.downstream;
            try {
                SingleDoOnEvent.this.onEvent.accept(t, null);
            }
            catch (final Throwable t2) {
                SharedHelpers.rethrowFatal(t2);
                downstream.onError(t2);
                return;
            }
            downstream.onSuccess(t);
        }
    }
}
