/*
 * Turns an item stream into a single-result source that emits the lone item, completes empty when
 * no item arrives, and fails if a second item shows up. ElementObserver holds the pending value.
 * Its done flag blocks any signal after a terminal one. The upstream disposable stored in
 * onSubscribe backs dispose and isDisposed, so those two rely on onSubscribe having run first.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleElement<T> extends SingleBase<T> {
    public final ObservableSource2<T> source;

    public static final class ElementObserver<T> implements ItemObserver<T>, DisposableResource {
        public T value;
        public boolean done;
        public DisposableResource upstream;
        public final ResultObserver<? super T> downstream;

        public ElementObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(DisposableResource disposable) {
            // validate refuses a second subscription, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passing this object downstream lets a downstream dispose reach the upstream.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            T value = this.value;
            // Clearing the value drops the reference once it has been handed on.
            this.value = null;
            ResultObserver<? super T> downstream = this.downstream;
            // A null value means no item arrived. For example, an empty stream ends with
            // onComplete instead of onSuccess.
            if (value == null) {
                downstream.onComplete();
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (this.done) {
                // The downstream has already had its terminal signal, so a late error is reported
                // globally instead.
                ErrorReporter.report(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T item) {
            if (this.done) {
                return;
            }
            // With items A then B, B finds A stored, so the upstream is cancelled and the
            // downstream gets an error. The later onComplete is then ignored because done is set.
            if (this.value != null) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = item;
        }
    }

    public SingleElement(Observable2 observable2) {
        this.source = observable2;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        ElementObserver elementObserver = new ElementObserver<>(observer);
        this.source.subscribe(elementObserver);
    }
}
