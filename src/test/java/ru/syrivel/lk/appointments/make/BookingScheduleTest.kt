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
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the booking tab's steps (patient, online consultation, doctor, appointment type) lead to the schedule
 * (ScheduleFragment), which asks the stand-in for the chosen doctor's schedule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingScheduleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** Waits for [text] on the screen (scrolling the lists as a user does) and taps the clickable view (a list cell) that holds it. */
    private fun tap(activity: FragmentActivity, text: String) {
        fun find(view: View): View? = if (view.isShown && view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun lists(view: View): List<RecyclerView> = if (view is RecyclerView && view.isShown) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.isNotEmpty() }
        for (i in 0 until 10) {
            if (find(activity.window.decorView) != null) break
            lists(activity.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
            StartApp.settle(activity)
        }
        var view = find(activity.window.decorView) ?: throw AssertionError("no '$text' in " + StartApp.shownScreen(activity))
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        // The list cell that holds the text: its click target (the cell or a card in it).
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: throw AssertionError("'$text' is on no clickable view")).performClick()
        StartApp.settle(activity)
    }

    @Test
    fun bookingStepsOpenTheSchedule() {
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
        tap(activity, "Online consultation")
        tap(activity, "Anna Petrova")
        tap(activity, "Therapist consultation")
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is ScheduleFragment } }
        val shown = StartApp.shownFragments(activity)
        assertTrue(shown.toString(), shown.any { it is ScheduleFragment })
        // The schedule asks the stand-in for the chosen doctor's pages of the online type (the stand-in's slots are in 2030,
        // outside the six months the schedule looks ahead, so it shows no day with slots).
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/?") && it.path!!.contains("doctorId=101") && it.path!!.contains("appointmentType=201") })
    }
}
