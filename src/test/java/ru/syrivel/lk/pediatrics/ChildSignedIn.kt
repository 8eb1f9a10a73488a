package ru.syrivel.lk.pediatrics

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.main.view.MainActivity

/** The pediatrics tests' common walk: the example patient signs in to a child's EHR and the dashboard shows the pediatrics card. */
object ChildSignedIn {

    /** Switches [feature] on, signs in to a 10-month-old child's EHR (5001) and waits until the card's button [buttonId] shows. */
    fun openDashboard(feature: String, buttonId: Int): FragmentActivity {
        initWorkManager()
        switchOnFeatures(feature)
        // The card shows for a child under two: the stand-in answers userdata/ehrs with the EHR POSTed to it.
        val ehr = URL(System.getProperty("lk.api.endpoint") + "userdata/ehrs").openConnection() as HttpURLConnection
        ehr.requestMethod = "POST"
        ehr.doOutput = true
        ehr.outputStream.use {
            it.write("""{"error":false,"data":{"id":5001,"firstName":"Vera","surname":"Sidorova","name":"Vera Sidorova","customEhrName":null,
                "gender":"FEMALE","birthdate":"${LocalDate.now().minusMonths(10)}","age":"10 months","yearsOld":0,"ageType":"CHILD",
                "email":"patient@example.org","phone":"+70000000100","isLoyaltyMember":false,"bindingCards":[],"childEhrs":[]}}""".toByteArray())
        }
        assertEquals(200, ehr.responseCode)
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { activity.findViewById<View>(buttonId)?.isShown == true }
        return activity
    }
}
