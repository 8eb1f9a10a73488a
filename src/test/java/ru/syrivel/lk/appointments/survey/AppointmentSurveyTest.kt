package ru.syrivel.lk.appointments.survey

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.recall.view.RecallOnSitesFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Visit 7002 offers its survey after the visit (a survey that is not before the visit and can be reviewed: the stand-in's
 * visit gets one here). Its details show the rate button; a tap opens the visit's survey (AppointmentSurveyFragment), which
 * loads the visit and the survey of that trigger (survey/surveys). The patient answers and sends: the answers go to
 * survey/reviews under the selected EHR for the visit, and the thanks screen (RecallOnSitesFragment) is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentSurveyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theVisitIsRatedAndTheAnswersSent() {
        val visit = File("stubs/backend-data/schedule/appointments/7002/GET.json").readText()
            .replace("\"surveys\": [", "\"surveys\": [{\"trigger\": \"APPOINTMENT_REVIEW\", \"canBeReviewed\": true, \"beforeAppointment\": false},")
        val post = URL(System.getProperty("lk.api.endpoint") + "schedule/appointments/7002").openConnection() as HttpURLConnection
        post.requestMethod = "POST"; post.doOutput = true; post.outputStream.use { it.write(visit.toByteArray()) }
        assertEquals(200, post.responseCode)
        val rate = "Оценить приём"
        val (activity, details) = openVisitAt(rate)
        StartApp.backendCalls()
        ShownViews.listRow(activity, rate).performClick()
        val survey = { details.childFragmentManager.findFragmentByTag("AppointmentSurveyFragment_TAG") as? AppointmentSurveyFragment }
        StartApp.settle(activity) { survey()?.view?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/surveys?trigger=APPOINTMENT_REVIEW" })
        val dialog = survey()!!.requireView()

        ShownViews.find(dialog, "No")!!.performClick()
        dialog.findViewById<TextView>(R.id.surveyCommentTextTextView).setText("All was clear")
        StartApp.settle(activity)
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity) { survey()!!.childFragmentManager.findFragmentByTag("RecallOnSitesFragment_TAG") != null }

        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/survey/reviews" })
        val body = JsonParser.parseString(StartApp.sentBody("survey/reviews")).asJsonObject
        assertEquals(41L, body["surveyId"].asLong)
        assertEquals(5001L, body["ehrId"].asLong)
        assertEquals(7002L, body["medicalRecordId"].asLong)
        assertEquals("APPOINTMENT_REVIEW", body["trigger"].asString)
        val answers = body["answers"].asJsonArray.map { it.asJsonObject }.associateBy { it["questionId"].asLong }
        assertEquals(4111L, answers.getValue(411L)["singleselectValue"].asJsonArray.single().asLong)
        assertEquals("All was clear", answers.getValue(412L)["textValue"].asString)
        assertTrue(survey()!!.childFragmentManager.findFragmentByTag("RecallOnSitesFragment_TAG") is RecallOnSitesFragment)
    }

    /** Signs in, opens visit 7002 (Boris Ivanov) from the visits tab and scrolls its details down to [text]. */
    private fun openVisitAt(text: String): Pair<FragmentActivity, AppointmentDetailFragment> {
        initWorkManager()
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_appointments_item
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AppointmentsListFragment && StartApp.shownScreen(activity).second.contains("Boris Ivanov")
        }
        ShownViews.listRow(activity, "Boris Ivanov").performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AppointmentDetailFragment && StartApp.shownScreen(activity).second.contains("Boris Ivanov")
        }
        val details = StartApp.shownFragments(activity).last() as AppointmentDetailFragment
        val list = ShownViews.findList(details.requireView())!!
        for (step in 0 until 10) {
            if (StartApp.shownScreen(activity).second.contains(text)) break
            list.scrollBy(0, 400)
            StartApp.settle(activity)
        }
        return activity to details
    }


    /** The first shown TextView under [view] whose text is [text]. */
}
