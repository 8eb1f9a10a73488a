/*
 * Updates the push token through the push repository in a WorkManager job. createWork builds an
 * UpdatePushTokenUseCase from the application component, resolves the token and passes its value
 * to the repository's updatePushToken. The repository's result is mapped into a Result by
 * TokenUpdateResultFunction(3). A context that is not a ScandinaviaApp yields failure straight
 * away.
 */
package ru.syrivel.lk.push.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import unnamed.Single
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.ScandinaviaApp
import unnamed.AppComponentImpl
import unnamed.PushToken
import unnamed.TokenRetriever
import unnamed.TokenUpdateResultFunction
import unnamed.UpdatePushTokenUseCase

class UpdatePushTokenWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    lateinit var updatePushTokenUseCase: UpdatePushTokenUseCase

    override fun createWork(): Single<Result> {
        // Builds the worker's dependencies from the application component
        (applicationContext as? ScandinaviaApp)?.let { app ->
            val component = app.appComponent as AppComponentImpl
            updatePushTokenUseCase = UpdatePushTokenUseCase(component.pushRepository())
        } ?: return Single.just(Result.failure())

        // The callable runs only when the Single is subscribed, so the blocking token fetch
        // happens then, not while createWork builds the chain.
        return SingleMap(
            Single.fromCallable {
                // Falls back to fetching the current token when none was passed in
                val pushToken = inputData.getString("arg_push_token")
                    ?: Single.create<String>(TokenRetriever()).blockingGet()
                PushToken(pushToken)
            }.flatMap { updatePushTokenUseCase.repository.updatePushToken(it.value) },
            TokenUpdateResultFunction(3)
        )
    }
}
