package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the delegates and use cases that keep their own subscriptions until their owner calls
 * dispose().
 */
abstract class DisposableDelegate {

    private val disposables = CompositeDisposable()

    fun register(disposable: Disposable): Disposable = disposable.also { disposables.add(it) }

    fun addDisposable(disposable: Disposable): Disposable = register(disposable)

    open fun dispose() {
        disposables.clear()
    }
}
