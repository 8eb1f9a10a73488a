package ru.syrivel.lk.tests

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.android.controller.ActivityController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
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
        typeAndLogIn(StartApp.shownFragments(activity).last())
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        return controller
    }

    /** The example account of stubs/backend-data: its phone's digits as typed after the field's +7, and its password. */
    const val PHONE_DIGITS = "9001234567"
    const val PASSWORD = "Patient-2030"

    /** On the login screen [login], types the phone and the password into their fields as a user does and taps the login button. */
    fun typeAndLogIn(login: Fragment, password: String = PASSWORD) {
        typePhone(login, PHONE_DIGITS)
        type(login.requireView().findViewById(R.id.passwordInputEditText), password)
        login.requireView().findViewById<View>(R.id.loginButtonView).performClick()
    }

    /** Taps the login screen's phone field (which takes its mask and +7 prefix on focus) and types [digits] into it. */
    fun typePhone(login: Fragment, digits: String) = type(login.requireView().findViewById(R.id.phoneInputEditText), digits)

    /** Taps [field] after its text (it takes the focus, the cursor goes to the end) and types [text] a character at a time. */
    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setSelection(field.length())
        text.forEach { field.text.insert(field.selectionEnd, it.toString()) }
    }

    /** Taps the shown view [id] once it is shown, only where a user can (ShownViews.tap); the screen settles after the tap. */
    fun tap(activity: FragmentActivity, id: Int) = ShownViews.tap(activity, id)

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
