package ru.syrivel.lk.appointments.make

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, with a coronavirus-test booking mode offered (schedule/booking-modes), the booking tab's category step opens the
 * covid analysis choice (ChooseCovidAnalysisFragment), which lists the services of that mode (schedule/specialities?mode=COVID_TEST).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingCovidChoiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private fun find(view: View, text: String): View? = if (view.isShown && view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    /** Waits for [text] on the screen and taps the clickable view (a list cell) that holds it. */
    private fun tap(activity: FragmentActivity, text: String) {
        StartApp.settle(activity) { find(activity.window.decorView, text) != null }
        var view = find(activity.window.decorView, text) ?: throw AssertionError("no '$text' in " + StartApp.shownScreen(activity))
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: throw AssertionError("'$text' is on no clickable view")).performClick()
        StartApp.settle(activity)
    }

    @Test
    fun theCovidTestCategoryOpensItsChoice() {
        // The stand-in answers schedule/booking-modes with the body last POSTed to it: the clinic visit and a coronavirus test.
        val modes = URL(System.getProperty("lk.api.endpoint") + "schedule/booking-modes").openConnection() as HttpURLConnection
        modes.requestMethod = "POST"
        modes.doOutput = true
        modes.outputStream.use {
            it.write("""{"error":false,"data":[{"id":"OFFLINE","label":"Visit to the clinic","description":"Appointment in a clinic"},
                {"id":"COVID_TEST","label":"Coronavirus test","description":"PCR and antibody tests"}]}""".toByteArray())
        }
        assertEquals(200, modes.responseCode)
        initWorkManager()
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_appointment_item
        tap(activity, "39 years")
        StartApp.backendCalls()
        tap(activity, "Coronavirus test")
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last().javaClass.simpleName == "ChooseCovidAnalysisFragment" &&
                StartApp.shownScreen(activity).second.contains("Cardiologist")
        }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last().endsWith(".ChooseCovidAnalysisFragment"))
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Therapist", "Cardiologist", "Pediatrician")))
        val calls = StartApp.backendCalls().map { it.path!! }
        assertTrue(calls.toString(), calls.any { it.startsWith("/schedule/specialities?") && it.contains("mode=COVID_TEST") })
    }
}
