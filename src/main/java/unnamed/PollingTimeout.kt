package unnamed

import io.reactivex.Flowable
import io.reactivex.Scheduler as TaskScheduler
import io.reactivex.internal.functions.ObjectHelper as ArgumentChecks
import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle
import io.reactivex.internal.operators.flowable.FlowableInterval
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop
import io.reactivex.internal.operators.single.SingleTimeout
import io.reactivex.schedulers.Schedulers as TaskSchedulers

import java.util.concurrent.TimeUnit

class PollingTimeout(
    val scheduler: TaskScheduler = TaskSchedulers.computation(),
    val observeScheduler: TaskScheduler = scheduler
) {
    // Polls every second; the resulting single times out after 30 seconds.
    fun poll(observer: PollingObserver): SingleTimeout<*> {
        // prepare and onStart both run while poll builds the chain, before anything subscribes to
        // the returned single.
        observer.prepare()
        val unit = TimeUnit.MILLISECONDS
        val bufferSize = Flowable.bufferSize()
        // The first tick fires with zero delay, then one fires every 1000 ms.
        val interval = FlowableInterval(Math.max(0L, 0L), Math.max(0L, 1000L), unit, scheduler)
        // Ticks that arrive while downstream has no demand are dropped rather than buffered.
        val ticks = FlowableOnBackpressureDrop(interval)
        val mapper = IndexedFunction(0, observer)
        ArgumentChecks.verifyPositive(1, "maxConcurrency")
        val results = FlowableFlatMapSingle(ticks, mapper, false, 1)
        val untilDone = PredicateFlowable(results, WorkResultPredicate(observer))
        val transformed = TransformedFlowable(untilDone, IndexedOperation(0))
        val single = FlowableResultSingle(transformed)
        observer.onStart()
        // The timeout is scheduled on observeScheduler, which defaults to scheduler.
        return SingleTimeout(single, 30000L, unit, observeScheduler, null)
    }
}
