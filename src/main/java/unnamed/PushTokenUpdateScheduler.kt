/*
 * Schedules one background job that runs UpdatePushTokenWorker with the given push token. The job
 * needs a connected network and retries with exponential backoff starting at 5 seconds. On Android
 * 12 (API 31) and newer it is expedited, and it runs as ordinary work once expedited quota is used
 * up. It is enqueued as unique work named update_push_settings_work with REPLACE, so each new call
 * supersedes the previous one.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import java.util.Collections
import java.util.concurrent.TimeUnit
import ru.syrivel.lk.push.workers.UpdatePushTokenWorker

class UpdatePushTokenWorkStarter (
    val context: Context
){
    fun enqueueTokenUpdate(pushToken : String?) {
        val map = HashMap<String, Any>()
        // A null token leaves the key out, so the worker gets no arg_push_token value.
        if (pushToken != null) {
            map["arg_push_token"] = pushToken
        }

        val inputData = Data(map)
        // The serialised bytes are not kept.
        Data.toByteArrayInternal(inputData)

        val constraintsBuilder = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        val networkConstraints = constraintsBuilder.build()

        val builder = OneTimeWorkRequest.Builder(
            UpdatePushTokenWorker::class.java).setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                5L,
                TimeUnit.SECONDS
            )

        builder.apply {
            setConstraints(networkConstraints)
            setInputData(inputData)
            // Expedited requests are used only from API 31 (S) upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                setExpedited(policy)
            }
        }

        val request = builder.build()

        val workScheduler = WorkManagerImpl.getInstance(context)
        // REPLACE cancels any unfinished work under the same name before this request is enqueued.
        val policy = ExistingWorkPolicy.REPLACE
        val requests = Collections.singletonList(request)
        if (requests.isEmpty()) {
            throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
        }
        WorkContinuationImpl(workScheduler, "update_push_settings_work", policy, requests)
            .enqueue()
    }
}
