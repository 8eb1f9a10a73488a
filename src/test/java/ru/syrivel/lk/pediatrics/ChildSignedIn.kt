package ru.syrivel.lk.pediatrics

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.Assert.assertEquals
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn

/** The pediatrics tests' common walk: the example patient signs in to a child's EHR and the dashboard shows the pediatrics card. */
object ChildSignedIn {

    /** Switches [feature] on, signs in to a 10-month-old child's EHR (5001) and waits until the card's button [buttonId] shows. */
    fun openDashboard(feature: String, buttonId: Int): FragmentActivity {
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
        val activity: FragmentActivity = SignedIn.signIn().get()
        StartApp.settle(activity) { activity.findViewById<View>(buttonId)?.isShown == true }
        return activity
    }
}
