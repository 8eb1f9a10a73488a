package unnamed

import androidx.work.ListenableWorker
import io.reactivex.functions.Function

/**
 * Maps a finished token update to the worker's success result (UpdatePushTokenWorker passes id 3).
 */
class TokenUpdateResultFunction(private val id: Int) : Function<Any, ListenableWorker.Result> {
    override fun apply(value: Any): ListenableWorker.Result = ListenableWorker.Result.success()
}
