package unnamed

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import java.util.Collections
import java.util.concurrent.TimeUnit
import ru.syrivel.lk.push.workers.UpdatePushTokenWorker

class PushTokenUpdateScheduler (
    val context: Context
){
    fun enqueueTokenUpdate(pushToken : String?) {
        val map = HashMap<String, Any>()
        // A null token leaves the key absent rather than stored as null.
        if (pushToken != null) {
            map["arg_push_token"] = pushToken
        }

        val inputData = Data(map)
        Data.KrrcSMReOtn2xhK0dNZvdMKPVMS(inputData)

        val constraintsBuilder = WorkConstraints.Builder().also { builder ->
            builder.requiredNetworkType = NetworkType.CONNECTED
        }
        val networkConstraints = WorkConstraints(constraintsBuilder)

        // Retries back off exponentially from 5 seconds: 5, 10, 20 seconds and so on.
        val builder = OneTimeRequest.Builder(
            UpdatePushTokenWorker::class.java).setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                5L,
                TimeUnit.SECONDS
            )

        builder.workSpec.apply {
            constraints = networkConstraints
            input = inputData
            // Expedited work needs API 31 or later; once quota runs out it runs as ordinary work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                expedited = true
                outOfQuotaPolicy = policy
            }
        }

        val request = builder.build()

        val workScheduler = WorkScheduler.getInstance(context)
        // REPLACE under one fixed name cancels any pending update, so only the latest token is
        // sent.
        val policy = ExistingWorkPolicy.REPLACE
        val requests = Collections.singletonList(request)
        if (requests.isEmpty()) {
            throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
        }
        WorkChain(workScheduler, "update_push_settings_work", policy, requests)
            .enqueue()
    }
}
