package ru.syrivel.lk.appointments.make

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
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
import ru.syrivel.lk.appointments.make.clinic.view.ChooseClinicFragment
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the booking tab's offline path (patient, visit to the clinic, doctor, appointment type) opens the clinic step
 * (ChooseClinicFragment), which lists the clinics the stand-in gives for that doctor and type; choosing one opens the schedule
 * (ScheduleFragment) for that clinic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingClinicStepTest {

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

    /** Waits for [text] on the screen (scrolling the lists as a user does) and taps the clickable view (a list cell) that holds it. */
    private fun tap(activity: FragmentActivity, text: String) {
        fun lists(view: View): List<RecyclerView> = if (view is RecyclerView && view.isShown) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
        StartApp.settle(activity) { find(activity.window.decorView, text) != null }
        for (i in 0 until 10) {
            if (find(activity.window.decorView, text) != null) break
            lists(activity.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
            StartApp.settle(activity)
        }
        var view = find(activity.window.decorView, text) ?: throw AssertionError("no '$text' in " + StartApp.shownScreen(activity))
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: throw AssertionError("'$text' is on no clickable view")).performClick()
        StartApp.settle(activity)
    }

    @Test
    fun theOfflinePathOpensTheClinicStep() {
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
        tap(activity, "Visit to the clinic")
        tap(activity, "Anna Petrova")
        StartApp.backendCalls()
        tap(activity, "Therapist consultation")
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is ChooseClinicFragment && StartApp.shownScreen(activity).second.contains("Clinic on River Embankment")
        }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == ChooseClinicFragment::class.java.name)
        // The clinics where the chosen doctor takes the chosen type (schedule/clinics), with their addresses.
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Clinic on Garden Street", "1 Garden Street",
            "Clinic on River Embankment", "25 River Embankment")))
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/clinics?") && it.path!!.contains("doctorId=101") &&
            it.path!!.contains("appointmentType=201") && it.path!!.contains("mode=OFFLINE") })

        // Choosing one clinic opens the schedule for that clinic.
        tap(activity, "Clinic on Garden Street")
        activity.findViewById<View>(R.id.chooseClinicsSelectedButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is ScheduleFragment } }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).any { it is ScheduleFragment })
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/?") && it.path!!.contains("doctorId=101") &&
            it.path!!.contains("clinicId=11&") })
    }
}
