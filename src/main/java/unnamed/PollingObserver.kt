package unnamed

import io.reactivex.Single

/**
 * One status request that PollingTimeout repeats until onSuccess says the status is final (the
 * cancellation and appointment status checks implement it).
 */
interface PollingObserver<T> {

    fun getSingle(): Single<T>

    fun prepare() {}

    fun onStart()

    fun onComplete()

    /** The failed result of one request; polling goes on after it. */
    fun onFailure(error: Throwable): Result<T>

    /** True when the response says the work is done, so polling stops with it. */
    fun onSuccess(value: T): Boolean
}
