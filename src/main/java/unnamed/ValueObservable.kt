/*
 * Gives every subscriber the current value right after the subclass's subscribeActual runs, while
 * ValueObservableWrapper subscribes without that extra emission.
 */
package unnamed

abstract class ValueObservable<T> : Observable2<T>() {
    inner class ValueObservableWrapper : Observable2<T>() {
        override fun subscribe(observer: Observer2<in T>) {
            this@ValueObservable.subscribeActual(observer);
        }
    }

    abstract fun subscribeActual(observer: Observer2<in T>)
    abstract fun currentValue(): T

    final override fun subscribe(observer: Observer2<in T>) {
        subscribeActual(observer);
        // currentValue is read only after subscribeActual has returned.
        observer.onNext(currentValue());
    }
}
