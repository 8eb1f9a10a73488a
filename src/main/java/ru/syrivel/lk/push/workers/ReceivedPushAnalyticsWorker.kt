/*
 * Tracks a received push notification in a background WorkManager job. createWork first wires a
 * TrackReceivedPushUseCase from the application component. It then rebuilds a
 * BundledReceivedPushPayload from the input data and sends it through the use case's repository.
 * The work ends in failure without a call when the application is not a ScandinaviaApp, when any
 * input field is missing, or once runAttemptCount reaches 5.
 */
package ru.syrivel.lk.push.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import unnamed.Single
import renrerel.kotlin.rx.retryAttemptsMaybe
import ru.syrivel.lk.ScandinaviaApp
import ru.syrivel.lk.data.analytics.api.services.AmplitudeHttpApiService
import timber.log.Timber
import unnamed.AmplitudeAnalyticsRepository
import unnamed.AppComponentImpl
import unnamed.BundledReceivedPushPayload
import unnamed.EhrIdFilter
import unnamed.TrackReceivedPushUseCase
import unnamed.ErrorHandler2

/**
 * Worker that can asynchronously track received push notifications
 * */
class ReceivedPushAnalyticsWorker(context: Context, workerParams: WorkerParameters)
    : RxWorker(context, workerParams) {

    /**
     * Assigned at the start of every createWork call before it is read; lateinit makes any earlier
     * read throw.
     */
    lateinit var trackReceivedPushUseCase: TrackReceivedPushUseCase

    override fun createWork(): Single<Result> {
        // Builds the worker's dependencies from the application component
        (applicationContext as? ScandinaviaApp)?.let { app ->
            val component = app.appComponent as AppComponentImpl
            val retrofit = component.retrofitProvider.get()
            val service = EhrIdFilter.fetchTyped(
                component.networkModule, "retrofit", retrofit, AmplitudeHttpApiService::class.java
            ) as AmplitudeHttpApiService
            val repository = AmplitudeAnalyticsRepository(service)
            trackReceivedPushUseCase = TrackReceivedPushUseCase(repository)
        } ?: return Single.just(Result.failure())

        // -1 is the missing-value sentinel for both Long fields, so a real ehrId or timestamp of
        // -1 is treated as absent.
        val ehrId = inputData.getLong("worker_arg_track_received_push_ehr_id", -1L)
        val payload = if (ehrId != -1L) {
            val timestamp = inputData.getLong(
                "worker_arg_track_received_push_timestamp", -1L)

            val text = inputData.getString("worker_arg_track_received_push_text")
            val dateTime = inputData.getString("worker_arg_track_received_push_datetime")
            val pushType = inputData.getString("worker_arg_track_received_push_type")
            // All four extra fields must be present; if any one is missing, payload is null and
            // the work fails without touching the repository.
            if (timestamp != -1L && text != null && dateTime != null && pushType != null) {
                BundledReceivedPushPayload(ehrId, timestamp, pushType, text, dateTime)
            } else null
        } else null

        return if (payload != null) {
            // WorkManager raises runAttemptCount on each rerun, so counts 0 through 4 make the
            // call and a run with count 5 fails at once.
            if (runAttemptCount < 5) {
                // Completion of the tracking call maps to success, and onErrorReturn turns any
                // error into a Result through ErrorHandler2 instead of letting it propagate.
                return trackReceivedPushUseCase.repository.trackReceivedPush(payload)
                    .retryAttemptsMaybe(2, 5L)
                    .ignoreElement().toSingle<Result> { Result.success() }
                    .onErrorReturn(ErrorHandler2(2) as io.reactivex.functions.Function<Throwable, Result>)
            } else {
                // The treeCount check skips the log call when no Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.d("Worker has reached max retry limit ($runAttemptCount of 5")
                }
                Single.just(Result.failure())
            }
        } else {
            if (Timber.treeCount() > 0) {
                Timber.d("Work has been started, but payload is null")
            }
            Single.just(Result.failure())
        }
    }
}
