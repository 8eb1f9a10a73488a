package ru.syrivel.lk.tests

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.android.controller.ActivityController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity

/** The tests' common walk: the app starts, the example patient signs in, and the given tab of home is opened. */
object SignedIn {

    fun openTab(tabItemId: Int): FragmentActivity {
        val activity: FragmentActivity = signIn().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tabItemId
        return activity
    }

    /** The app starts and the example patient signs in; home shows the dashboard. The controller hands the activity new intents. */
    fun signIn(): ActivityController<MainActivity> {
        initWorkManager()
        val controller = EndActivities.build().setup()
        val activity: FragmentActivity = controller.get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        return controller
    }

    /** Taps the shown view [id] once it is shown (the screen settles after the tap). */
    fun tap(activity: FragmentActivity, id: Int) {
        StartApp.settle(activity) { shownView<View>(activity, id) != null }
        val view = shownView<View>(activity, id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}: " + StartApp.shownScreen(activity))
        view.performClick()
        StartApp.settle(activity)
    }

    /** The first shown view [id] (other tabs' screens keep views of the same ids, hidden). */
    fun <T : View> shownView(activity: FragmentActivity, id: Int): T? = find(activity.window.decorView, id)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, id: Int): T? {
        if (!view.isShown) return null
        if (view.id == id) return view as T
        if (view is ViewGroup) for (i in 0 until view.childCount) find<T>(view.getChildAt(i), id)?.let { return it }
        return null
    }

    /** The last shown fragment's class. */
    fun shown(activity: FragmentActivity): Class<*> = StartApp.shownFragments(activity).last().javaClass
}
