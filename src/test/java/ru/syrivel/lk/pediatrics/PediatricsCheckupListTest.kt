package ru.syrivel.lk.pediatrics

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.pediatrics.checkup.list.view.PediatricsCheckupListFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in to a child's EHR with the checkup feature on, the dashboard's pediatrics card offers the checkups; a tap opens the
 * checkup list (PediatricsCheckupListFragment), which loads pediatrics/checkups for the EHR and shows the checkups by age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsCheckupListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun thePediatricsCardOpensTheCheckupList() {
        initWorkManager()
        switchOnFeatures("pediatricsCheckup")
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
        StartApp.settle(activity) { activity.findViewById<View>(R.id.pediatricsCheckup)?.isShown == true }

        StartApp.backendCalls()
        activity.findViewById<View>(R.id.pediatricsCheckup).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PediatricsCheckupListFragment && StartApp.shownScreen(activity).second.contains("Pediatrician examination")
        }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == PediatricsCheckupListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("1 month", "Pediatrician examination", "Neurologist examination")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/pediatrics/checkups?ehrId=5001") })
    }
}
