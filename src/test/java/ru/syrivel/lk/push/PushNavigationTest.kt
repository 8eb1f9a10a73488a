package ru.syrivel.lk.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment
import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.push.services.PushMessagingService
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment
import ru.syrivel.lk.statecontrol.statelittletimedecription.view.StateLittleTimeDescriptionFragment
import ru.syrivel.lk.statecontrol.statesuccess.view.StateSuccessFragment
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment
import ru.syrivel.lk.statecontrol.statewrongreason.view.StateWrongReasonFragment
import unnamed.EncryptedStorageFactoryTest
import unnamed.WrongReasonArgs
import unnamed.WrongReasonType
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

/**
 * A push reaches a signed-in user: PushMessagingService shows it with a tap intent to MainActivity that carries the push's
 * data; the tap hands that intent to the running MainActivity, and PushMessageNavigationHandler opens the screen its type names.
 * - The health-state push (visits tab) opens the state control (StateConditionFragment) for its report: the question
 *   loads the decision (result_id 4101) and shows its doctor; "yes" opens the success screen and sends the answer to the
 *   report (additional_result_id 4102).
 * - A decision push (results tab, the parser's medical-results branch) opens that decision's details; it is not reported
 *   as viewed.
 * - An opened second-appointment push is reported as viewed (ViewPushSubscriber, ViewPushHandler: push/views).
 * - A visit's push opens its details; the after-visit survey push opens the visit's survey; the past visits' push opens the
 *   visits list on its past tab; a chat push opens the chats; a stories push opens its story.
 * - A new bills push opens the payments list.
 * - A guest gets no notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PushNavigationTest {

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
    fun aWorseHealthStateLeadsToTheDescriptionWhoseCancelEndsIt() {
        val activity = answerNo()
        activity.findViewById<View>(R.id.cancelButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is StateLittleTimeDescriptionFragment }
        assertTrue(StartApp.shownFragments(activity).last() is StateLittleTimeDescriptionFragment)
    }

    @Test
    fun aWorseHealthStateAsksForTheDoctorsCall() {
        val activity = answerNo()
        activity.findViewById<EditText>(R.id.messageEditText).setText("Still a headache")
        StartApp.settle(activity) { activity.findViewById<View>(R.id.callDoctorButton).isEnabled }
        activity.findViewById<View>(R.id.callDoctorButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).none { it is StateWrongDescriptionFragment } }
        assertTrue(StartApp.shownFragments(activity).none { it is StateWrongDescriptionFragment || it is StateConditionFragment })
        assertEquals("""{"comment":"Still a headache","doctorName":"Anna Petrova","patientName":"Maria Sidorova","phone":"+70000000100"}""",
            StartApp.sentBody("feedback/referral/doctor-callback/"))
    }

    /**
     * The wrong-reason step (nothing of this version opens it, so the test opens it over the question): "the treatment
     * does not help" keeps that reason and opens the description, whose call asks for the report's doctor.
     */
    @Test
    fun theWrongReasonStepKeepsTheReasonAndOpensTheDescription() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "PATIENT_HEALTH_STATE_MONITORING", "ehrId" to "5001", "result_id" to "4101",
            "additional_result_id" to "4102", "title" to "Контроль состояния", "body" to "Как вы себя чувствуете?"))
        StartApp.settle(activity) { texts(activity).contains("Anna Petrova") }
        NavHostFragment.findNavController(StartApp.shownFragments(activity).last()).navigate(R.id.stateWrongReasonFragment,
            bundleOf("StateWrongReasonFragment_ARG_KEY" to WrongReasonArgs(4102, "Anna Petrova")))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is StateWrongReasonFragment }
        val reason = StartApp.shownFragments(activity).last() as StateWrongReasonFragment
        ShownViews.textView(activity, "Лечение не помогает").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is StateWrongDescriptionFragment }
        assertTrue(StartApp.shownFragments(activity).last() is StateWrongDescriptionFragment)
        assertEquals("TREATMENT_NOT_HELP", reason.viewModel.reasonCode)
        assertEquals(WrongReasonType.NOT_IMPROVED, reason.viewModel.reasonType)
        activity.findViewById<EditText>(R.id.messageEditText).setText("Still a headache")
        StartApp.settle(activity) { activity.findViewById<View>(R.id.callDoctorButton).isEnabled }
        activity.findViewById<View>(R.id.callDoctorButton).performClick()
        StartApp.settle(activity) { StartApp.backendCalls().any { it.path!!.startsWith("/feedback/referral/doctor-callback") } }
        assertTrue(StartApp.sentBody("feedback/referral/doctor-callback/").contains(""""doctorName":"Anna Petrova""""))
    }

    /** The health-state push opens the question; "no" opens the description of what is wrong. */
    private fun answerNo(): FragmentActivity {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "PATIENT_HEALTH_STATE_MONITORING", "ehrId" to "5001", "result_id" to "4101",
            "additional_result_id" to "4102", "title" to "Контроль состояния", "body" to "Как вы себя чувствуете?"))
        StartApp.settle(activity) { texts(activity).contains("Anna Petrova") }
        ShownViews.textView(activity, "Нет").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is StateWrongDescriptionFragment }
        assertTrue(StartApp.shownFragments(activity).last() is StateWrongDescriptionFragment)
        return activity
    }

    @Test
    fun aDecisionPushOpensTheDecisionDetails() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "DECISION", "ehrId" to "5001", "result_id" to "4101",
            "title" to "Новое заключение", "body" to "Therapist's conclusion"))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DecisionDetailFragment && texts(activity).contains("Therapist's conclusion") }
        // The doctor's row comes further down the list.
        val cells = ShownViews.findList(StartApp.shownFragments(activity).last().requireView())!!
        StartApp.settle(activity) { cells.scrollToPosition(cells.adapter!!.itemCount - 1); texts(activity).contains("Anna Petrova") }
        val screen = texts(activity)
        assertTrue(screen.toString(), StartApp.shownFragments(activity).last() is DecisionDetailFragment)
        assertTrue(screen.toString(), screen.contains("Anna Petrova"))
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

    @Test
    fun anAppointmentPushOpensTheVisitDetails() {
        val (controller, activity) = signIn()
        // The push's intent reaches the activity paused (as Android hands an activity a new intent), which resumes after it.
        controller.pause()
        tapPush(controller, mapOf("push_type" to "appointment_update", "ehrId" to "5001", "result_id" to "7002",
            "title" to "Запись изменена", "body" to "Ваш приём перенесён"))
        val shown = { StartApp.shownFragments(activity).last() is AppointmentDetailFragment && texts(activity).contains("Boris Ivanov") }
        StartApp.settle(activity, shown)
        controller.resume()
        StartApp.settle(activity, shown)
        assertTrue(StartApp.shownFragments(activity).last() is AppointmentDetailFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Boris Ivanov", "Cardiologist consultation")))
        // The details' view model loads the visit once; the screen's first showing does not load it again.
        assertEquals(1, StartApp.backendCalls().count { it.method == "GET" && it.path == "/schedule/appointments/7002" })
    }

    @Test
    fun aSurveyPushOpensTheVisitsSurvey() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "SURVEY_AFTER_APPOINTMENT", "ehrId" to "5001", "result_id" to "7001",
            "trigger" to "AFTER_APPOINTMENT", "title" to "Оцените приём", "body" to "Как прошёл приём?"))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppointmentSurveyFragment }
        val shown = StartApp.shownFragments(activity)
        assertTrue(shown.toString(), shown.last() is AppointmentSurveyFragment && shown.any { it is AppointmentDetailFragment })
        val calls = StartApp.backendCalls()
        assertTrue(calls.any { it.method == "GET" && it.path == "/schedule/appointments/7001" })
        assertTrue(calls.any { it.method == "GET" && it.path!!.startsWith("/survey/surveys?trigger=AFTER_APPOINTMENT") })
    }

    /** The past visits' push opens the visits list on its past tab (the list takes the push's arguments). */
    @Test
    fun aPastVisitsPushOpensThePastVisits() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "GENERAL_PUSH", "ehrId" to "5001", "redirect_section" to "PAST_APPOINTMENTS",
            "title" to "Ваши визиты", "body" to "Посмотрите прошедшие приёмы"))
        StartApp.settle(activity) { texts(activity).any { it.startsWith("12 November 2024") } }
        assertTrue(StartApp.shownFragments(activity).last() is AppointmentsListFragment)
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("12 November 2024") })
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/appointments?") && it.path!!.contains("direction=DESC") })
    }

    @Test
    fun aChatPushOpensTheChats() {
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "CHAT_MESSAGE", "ehrId" to "5001", "title" to "Anna Petrova", "body" to "Take care!"))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChatListFragment && texts(activity).contains("Boris Ivanov") }
        assertTrue(StartApp.shownFragments(activity).last() is ChatListFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Anna Petrova", "Boris Ivanov")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/sgm-chat/chats?ehrId=5001") })
    }

    /** A stories push (PushStoryOpener) opens the full-screen stories on its banner group, loaded by the group's id. */
    @Test
    fun aStoriesPushOpensItsStory() {
        ShadowChoreographer.setPaused(true) // frames follow the test's clock: the story's progress doesn't end it (and close it) at once
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "GENERAL_PUSH", "ehrId" to "5001", "redirect_section" to "STORIES", "resource_id" to "601",
            "title" to "Check-ups", "body" to "Spring check-up week"))
        val story = { (StartApp.shownFragments(activity).last() as? FullScreenStoriesGroupFragment)?.currentState?.value?.story }
        StartApp.settle(activity) { story() is FullScreenStory.BannerStory }
        assertEquals(601L, (story() as FullScreenStory.BannerStory).bannerGroupId)
        // The story's title is its item's header, its text the item's description.
        val banner = story() as FullScreenStory.BannerStory
        assertEquals(listOf("A check-up in one morning", "Tests and a therapist visit before lunch."), listOf(banner.title, banner.description))
        assertTrue(StartApp.shownFragments(activity).any { it is FullScreenStoriesFragment })
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/banner/banners/601" })
    }

    /** A new bills push opens the payments list from the more tab (with the finance features off: its empty state). */
    @Test
    fun aBillsPushOpensThePayments() {
        switchOnFeatures()
        val (controller, activity) = signIn()
        tapPush(controller, mapOf("push_type" to "NEW_BILLS", "ehrId" to "5001", "result_id" to "8001",
            "title" to "Новый счёт", "body" to "Вам выставлен счёт"))
        val empty = activity.getString(R.string.payments_no_data)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains(empty) }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is PaymentsListFragment)
        assertTrue(texts(activity).toString(), texts(activity).contains(empty))
        assertEquals(R.id.home_tab_more_item, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }

    /** The service shows a push only to a signed-in user: a guest's is dropped. */
    @Test
    fun aGuestGetsNoNotification() {
        initWorkManager()
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("lk@fcm.example.org")
            .setData(mapOf("push_type" to "DECISION", "ehrId" to "5001", "result_id" to "4101", "title" to "Новое заключение")).build()
        Thread { service.onMessageReceived(message) }.apply { start(); join() }
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    private fun signIn(): Pair<ActivityController<MainActivity>, FragmentActivity> {
        val controller = SignedIn.signIn()
        StartApp.backendCalls()
        return controller to controller.get()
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
