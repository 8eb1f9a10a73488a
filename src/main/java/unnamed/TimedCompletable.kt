package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Waits on [source] and hands its end (completion or error) to the subscriber on [scheduler].
 * The callers pass a time unit but no amount of time is given with it, so nothing here cuts the
 * wait short.
 */
class TimedCompletable(
    private val source: CompletableSource,
    private val unit: TimeUnit,
    private val scheduler: Scheduler
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        source.subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

            override fun onComplete() {
                scheduler.scheduleDirect { observer.onComplete() }
            }

            override fun onError(e: Throwable) {
                scheduler.scheduleDirect { observer.onError(e) }
            }
        })
    }
}
