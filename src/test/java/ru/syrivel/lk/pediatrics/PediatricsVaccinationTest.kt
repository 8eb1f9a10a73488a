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
import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in to a child's EHR (under two years old) with the children's vaccination feature on, the dashboard shows the
 * pediatrics card; its vaccination button opens the vaccination page (PediatricsVaccinationFragment), whose first
 * calendar image opens full screen in its image dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsVaccinationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun thePediatricsCardOpensTheVaccinationPage() {
        initWorkManager()
        switchOnFeatures("pediatricsVaccination")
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
        StartApp.settle(activity) { activity.findViewById<View>(R.id.pediatricsVaccination)?.isShown == true }

        val vaccination = activity.findViewById<View>(R.id.pediatricsVaccination)
        assertTrue("the dashboard shows no pediatrics card", vaccination?.isShown == true)
        vaccination.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PediatricsVaccinationFragment }
        val page = StartApp.shownFragments(activity).last() as PediatricsVaccinationFragment
        page.requireView().findViewById<View>(R.id.firstImage).performClick()
        StartApp.settle(activity) { page.childFragmentManager.findFragmentByTag("PediatricsVaccinationImageFragment_TAG")?.isResumed == true }
        assertTrue(page.childFragmentManager.findFragmentByTag("PediatricsVaccinationImageFragment_TAG")!!.isResumed)
    }
}
