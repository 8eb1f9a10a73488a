/*
 * Gives view models one CompositeDisposable that collects subscriptions and closeables, and
 * disposes them together when the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.Closeable
import renrerel.kotlin.rx.disposeIfActive

abstract class DisposableViewModel : ViewModel() {

    private val onClearedDisposable = CompositeDisposable()

    public override fun onCleared() {
        onClearedDisposable.disposeIfActive()
    }

    /**
     * Returns the same Disposable, so a call can be chained straight after subscribe.
     */
    fun Disposable.untilCleared(): Disposable = apply {
        onClearedDisposable.add(this)
    }

    /**
     * The JvmName keeps this from clashing on the JVM with the extension above, which also
     * compiles to a method taking one Disposable.
     */
    @JvmName("addUntilCleared")
    fun untilCleared(disposable: Disposable): Disposable = disposable.untilCleared()

    /**
     * Closes the closeable when this ViewModel is cleared (ViewModel.addCloseable of lifecycle 2.5).
     */
    fun addCloseable(closeable: Closeable) {
        // Wraps close as an action so it runs when the composite is disposed.
        onClearedDisposable.add(Disposables.fromAction(closeable::close))
    }
}
