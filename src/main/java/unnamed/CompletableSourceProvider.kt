/*
 * Builds two reactive states from the Toggle source. Each read of either property creates a new
 * source that wraps a callable or an action holding this provider, so no work runs until someone
 * subscribes.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable

/**
 * Провайдер состояний экрана, построенных на основе переданного источника.
 */
class CompletableSourceProvider(@JvmField val source: Toggle) : ScreenStateProvider2 {


    /**
     * A new Single is built on every access. The unchecked cast assumes ProviderCallable2 produces
     * a Boolean.
     */
    override val primaryState: Single<Boolean> get() {
        @Suppress("UNCHECKED_CAST")
        return SingleFromCallable(ProviderCallable2(this@CompletableSourceProvider) as Callable<Boolean>)
    }

    /**
     * Completes once SecondaryStateFunction has run on subscription, or fails with its exception.
     */
    override val secondaryState: Completable get() {
        return CompletableFromAction(SecondaryStateFunction(this@CompletableSourceProvider))
    }
}
