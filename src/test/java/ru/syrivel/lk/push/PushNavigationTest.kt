package ru.syrivel.lk.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.push.services.PushMessagingService
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment
import ru.syrivel.lk.statecontrol.statesuccess.view.StateSuccessFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * A push reaches a signed-in user: PushMessagingService shows it with a tap intent to MainActivity that carries the push's
 * data; the tap hands that intent to the running MainActivity, and PushMessageNavigationHandler opens the screen its type names.
 * - The health-state push (visits tab) opens the state control (StateConditionFragment) for its report: the question
 *   loads the decision (result_id 4101) and shows its doctor; "yes" opens the success screen and sends the answer to the
 *   report (additional_result_id 4102).
 * - A decision push (results tab, the parser's medical-results branch) opens that decision's details; it is not reported
 *   as viewed.
 * - An opened second-appointment push is reported as viewed (ViewPushSubscriber, ViewPushHandler: push/views).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PushNavigationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aHealthStatePushOpensTheStateControlWhichSendsTheAnswer() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "PATIENT_HEALTH_STATE_MONITORING", "ehrId" to "5001", "result_id" to "4101",
            "additional_result_id" to "4102", "title" to "Контроль состояния", "body" to "Как вы себя чувствуете?"))
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is StateConditionFragment && texts(activity).contains("Anna Petrova")
        }
        val question = texts(activity)
        assertTrue(question.toString(), StartApp.shownFragments(activity).last() is StateConditionFragment)
        assertTrue(question.toString(), question.containsAll(listOf("Как вы себя чувствуете?", "Anna Petrova", "Да", "Нет")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/decision/4101") })

        ShownViews.textView(activity, "Да").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is StateSuccessFragment }
        assertTrue(StartApp.shownFragments(activity).last() is StateSuccessFragment)
        val answer = StartApp.backendCalls().single { it.path!!.startsWith("/decision/health-state/reports/") }
        assertEquals("PUT /decision/health-state/reports/4102", answer.method + " " + answer.path)
        assertEquals("""{"status":"IMPROVED"}""", StartApp.sentBody("decision/health-state/reports/4102"))
    }

    @Test
    fun aDecisionPushOpensTheDecisionDetails() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "DECISION", "ehrId" to "5001", "result_id" to "4101",
            "title" to "Новое заключение", "body" to "Therapist's conclusion"))
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is DecisionDetailFragment && texts(activity).contains("Anna Petrova")
        }
        val screen = texts(activity)
        assertTrue(screen.toString(), StartApp.shownFragments(activity).last() is DecisionDetailFragment)
        assertTrue(screen.toString(), screen.containsAll(listOf("Therapist's conclusion", "Anna Petrova")))
        val calls = StartApp.backendCalls()
        assertTrue(calls.any { it.method == "GET" && it.path!!.startsWith("/decision/4101") })
        assertTrue(calls.none { it.path == "/push/views" })
    }

    @Test
    fun anOpenedSecondAppointmentPushIsReportedAsViewed() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "OPENED_SECOND_APPOINTMENT_REFERRAL", "ehrId" to "5001", "result_id" to "6001",
            "analytics_text" to "Second appointment", "push_date_time" to "2030-03-04T10:00:00",
            "title" to "Повторный приём", "body" to "Запишитесь на повторный приём"))
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path == "/push/views" } }
        val view = calls.single { it.path == "/push/views" }
        assertEquals("POST", view.method)
        assertEquals("""{"resultId":6001,"pushType":"OPENED_SECOND_APPOINTMENT_REFERRAL"}""", StartApp.sentBody("push/views"))
    }

    private fun signIn(): Pair<ActivityController<MainActivity>, FragmentActivity> {
        initWorkManager()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        StartApp.backendCalls()
        return controller to activity
    }

    /** The push arrives (the service shows it) and the user taps its notification. */
    private fun tapPush(controller: ActivityController<MainActivity>, data: Map<String, String>) {
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // Firebase hands a push to the service on a worker thread (the service reads the sign-in state from the database).
        val message = RemoteMessage.Builder("lk@fcm.example.org").setData(data).build()
        Thread { service.onMessageReceived(message) }.apply { start(); join() }
        val manager = controller.get().application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        val tap: Intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        controller.newIntent(tap)
    }

    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
