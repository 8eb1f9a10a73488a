package ru.syrivel.lk.push

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.push.services.PushMessagingService
import ru.syrivel.lk.push.workers.ReceivedPushAnalyticsWorker
import ru.syrivel.lk.push.workers.UpdatePushTokenWorker
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The push service's work (WorkManager, as the app sets it up):
 * - a new push token (onNewToken) is queued by UpdatePushTokenWorkStarter, and UpdatePushTokenWorker registers it with the
 *   backend (POST push/register);
 * - a received push that names its EHR, type, analytics text and date queues ReceivedPushAnalyticsWorker with them
 *   (PushAnalyticsTracker); a push without an analytics text queues none. That worker sends to the analytics service's own
 *   host, outside this machine: the test keeps the device offline so that the queued work waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PushWorkersTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aNewPushTokenIsRegistered() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        StartApp.backendCalls()
        Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // The system runs the queued work once the device is online (Robolectric's job scheduler only keeps the job).
        val workManager = WorkManagerImpl.getInstance(activity)
        val queued = workManager.getWorkInfosByTag(UpdatePushTokenWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued.map { it.state })
        workManager.startWork(queued.single().id.toString())
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path == "/push/register" } }
        assertEquals("POST", calls.single { it.path == "/push/register" }.method)
        assertEquals("""{"pushToken":"fcm-token-1"}""", StartApp.sentBody("push/register"))
    }

    @Test
    fun aReceivedPushQueuesItsAnalytics() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        val push = mapOf("push_type" to "DECISION", "ehrId" to "5001", "result_id" to "4101", "title" to "Новое заключение")
        receive(service, push)
        receive(service, push + mapOf("analytics_text" to "New conclusion", "push_date_time" to "2030-03-04T10:00:00"))

        val workManager = WorkManagerImpl.getInstance(activity)
        val queued = workManager.getWorkInfosByTag(ReceivedPushAnalyticsWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued.map { it.state })
        // WorkManager's database refuses the main thread.
        var input = androidx.work.Data.EMPTY
        Thread { input = workManager.workDatabase.workSpecDao().getWorkSpec(queued.single().id.toString())!!.input }.apply { start(); join() }
        assertEquals(5001L, input.getLong("worker_arg_track_received_push_ehr_id", -1))
        assertEquals("DECISION", input.getString("worker_arg_track_received_push_type"))
        assertEquals("New conclusion", input.getString("worker_arg_track_received_push_text"))
        assertEquals("2030-03-04T10:00:00", input.getString("worker_arg_track_received_push_datetime"))
        assertTrue(input.getLong("worker_arg_track_received_push_timestamp", -1) > 0)
    }

    /** Firebase hands a push to the service on a worker thread (the service reads the sign-in state from the database). */
    private fun receive(service: PushMessagingService, data: Map<String, String>) {
        val message = RemoteMessage.Builder("lk@fcm.example.org").setData(data).build()
        Thread { service.onMessageReceived(message) }.apply { start(); join() }
    }
}
