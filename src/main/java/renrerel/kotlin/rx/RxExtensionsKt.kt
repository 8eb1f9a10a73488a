/*
 * Extension helpers for RxJava types. The three retry variants share one retryWhen handler: it
 * waits delay seconds before each resubscription and fails once retriesLimit retries are used up.
 * The subscribe helpers print errors to the stack trace instead of taking an error callback.
 */
@file:JvmName("RxExtensionsKt")

package renrerel.kotlin.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

// Pairs each error with an attempt number; rethrows once the limit is passed, otherwise retries after the delay.
private fun retryAttemptsLogic(retriesLimit: Int, delay: Long): (Flowable<Throwable>) -> Publisher<*> = { errors ->
    errors.zipWith(Flowable.range(1, retriesLimit + 1), BiFunction<Throwable, Int, Int> { error, attempt ->
        if (attempt > retriesLimit) throw error
        attempt
    }).flatMap {
        // Each timer emission makes retryWhen resubscribe to the source. For example, with
        // retriesLimit 2, the 1st and 2nd errors are retried after delay seconds, and the 3rd
        // error, paired with attempt 3, is rethrown.
        Flowable.timer(delay, TimeUnit.SECONDS)
    }
}

fun <T> Single<T>.retryAttemptsSingle(retriesLimit: Int, delay: Long): Single<T> =
        retryWhen(retryAttemptsLogic(retriesLimit, delay))

fun <T> Maybe<T>.retryAttemptsMaybe(retriesLimit: Int, delay: Long): Maybe<T> =
        retryWhen(retryAttemptsLogic(retriesLimit, delay))

fun Completable.retryAttemptsCompletable(retriesLimit: Int, delay: Long): Completable =
        retryWhen(retryAttemptsLogic(retriesLimit, delay))

fun <T: Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit): Disposable =
        subscribe(onSuccess, { it.printStackTrace() })

fun Disposable.disposeIfActive() {
    // The check means a disposable that is already disposed is left untouched.
    if (!this.isDisposed) dispose()
}

fun <T> Observable<T>.subscribeObservable(onNext: (T) -> Unit) : Disposable =
        subscribe(onNext, { it.printStackTrace() })
