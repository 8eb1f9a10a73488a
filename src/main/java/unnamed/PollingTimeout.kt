/*
 * Builds a Single that keeps calling the observer's request until the observer accepts a result.
 * Interval ticks drive one request at a time. Failures become failed results, accepted values are
 * unwrapped, and the first one completes the Single. prepare runs before the chain is built and
 * onStart runs right after, both before anything subscribes, because the returned operator chain
 * is cold.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Scheduler as TaskScheduler
import io.reactivex.internal.functions.ObjectHelper as ArgumentChecks
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle
import io.reactivex.internal.operators.flowable.FlowableInterval
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop
import io.reactivex.internal.operators.single.SingleTimeout
import io.reactivex.schedulers.Schedulers as TaskSchedulers

import java.util.concurrent.TimeUnit

class PollingTimeout(
    val scheduler: TaskScheduler = TaskSchedulers.computation(),
    val observeScheduler: TaskScheduler = scheduler
) {
    // Polls every second; the resulting single times out after 30 seconds.
    fun <T> poll(observer: PollingObserver<T>): SingleTimeout<T> {
        observer.prepare()
        val unit = TimeUnit.MILLISECONDS
        val bufferSize = Flowable.bufferSize()
        val interval = FlowableInterval(Math.max(0L, 0L), Math.max(0L, 1000L), unit, scheduler)
        // Ticks that arrive while a request is still running are dropped, not queued. With a 1500
        // ms request, the tick at 1000 ms is lost and the next request starts at 2000 ms.
        val ticks = FlowableOnBackpressureDrop(interval)
        // Each tick runs one request; a failed request becomes a failed result and polling goes on.
        val mapper = Function<Long, Single<Result<T>>> { observer.getSingle().map { Result.success(it) }.onErrorReturn(observer::onFailure) }
        ArgumentChecks.verifyPositive(1, "maxConcurrency")
        // A concurrency of 1 keeps requests strictly sequential, and that is why the drop above
        // happens.
        val results = FlowableFlatMapSingle(ticks, mapper, false, 1)
        // Only a successful result that the observer calls done passes (WorkResultPredicate's test).
        val untilDone = FlowableFilter(results, Predicate<Result<T>> { it.isSuccess && observer.onSuccess(it.getOrThrow()) })
        val transformed = FlowableMap(untilDone, Function<Result<T>, T> { it.getOrThrow() })
        // Index 0 with no default takes the first accepted value and cancels polling. The interval
        // never completes on its own.
        val single = FlowableElementAtSingle<T>(transformed, 0L, null)
        observer.onStart()
        // With no fallback source, reaching the timeout fails the Single with a TimeoutException.
        return SingleTimeout<T>(single, 30000L, unit, observeScheduler, null)
    }
}
