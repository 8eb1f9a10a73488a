package ru.syrivel.lk.appointments.survey

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireSentSuccessDialog
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Visit 7002 has a questionnaire to fill before it (trigger QUESTIONNAIRE_BEFORE_CARDIOLOGY). Its details show the fill
 * button; a tap opens the questionnaire (AppointmentQuestionnaireFillFragment), which loads the survey of that trigger
 * (survey/surveys). The patient picks an answer, writes a note and sends: the answers go to survey/reviews under the
 * visit, and the success dialog is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentQuestionnaireFillTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theQuestionnaireIsFilledAndSent() {
        val (activity, details) = openVisitAt("Заполнить анкету")
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Заполнить анкету").performClick()
        val fill = { details.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireFillFragment_TAG") as? AppointmentQuestionnaireFillFragment }
        StartApp.settle(activity) { fill()?.view?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/surveys?trigger=QUESTIONNAIRE_BEFORE_CARDIOLOGY" })
        val dialog = fill()!!.requireView()
        // The header names the visit's doctor with the doctor's adult specialities (the visit is an adult's).
        assertTrue(ShownViews.find(dialog, "Boris Ivanov") != null && ShownViews.find(dialog, "Cardiologist") != null)

        ShownViews.find(dialog, "Yes, under exercise")!!.performClick()
        dialog.findViewById<TextView>(R.id.surveyCommentTextTextView).setText("Short of breath on stairs")
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity) { fill()!!.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireSentSuccessDialog_TAG") != null }

        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/survey/reviews" })
        val body = StartApp.sentBody("survey/reviews")
        assertTrue(body, body.contains("\"surveyId\":41"))
        assertTrue(body, body.contains("\"medicalRecordId\":7002"))
        assertTrue(body, body.contains("\"trigger\":\"QUESTIONNAIRE_BEFORE_CARDIOLOGY\""))
        assertTrue(body, body.contains("{\"questionId\":411,\"singleselectValue\":[4112]}"))
        assertTrue(body, body.contains("{\"questionId\":412,\"textValue\":\"Short of breath on stairs\"}"))
        val success = fill()!!.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireSentSuccessDialog_TAG")
        assertTrue(success is AppointmentQuestionnaireSentSuccessDialog && success.isAdded)
    }

    @Test
    fun aFilledQuestionnaireShowsItsAnswers() {
        // Once filled, the visit's questionnaire carries its review (5501) and can't be filled again.
        val visit = File("stubs/backend-data/schedule/appointments/7002/GET.json").readText()
            .replace("\"canBeReviewed\": true,", "\"canBeReviewed\": false, \"reviewId\": 5501,")
        val post = URL(System.getProperty("lk.api.endpoint") + "schedule/appointments/7002").openConnection() as HttpURLConnection
        post.requestMethod = "POST"; post.doOutput = true; post.outputStream.use { it.write(visit.toByteArray()) }
        assertEquals(200, post.responseCode)
        val (activity, details) = openVisitAt("Посмотреть анкету")
        assertTrue(!StartApp.shownScreen(activity).second.contains("Заполнить анкету"))
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Посмотреть анкету").performClick()
        val result = { details.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireResultFragment_TAG")?.view }
        StartApp.settle(activity) { result()?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/questionnaire/5501" })
        assertTrue(ShownViews.find(result()!!, "Ваши ответы") != null)
        assertTrue(ShownViews.find(result()!!, "Do you have chest pain?") != null)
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
        // The questionnaire's buttons stand below the visit's data: the list is scrolled to them.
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
