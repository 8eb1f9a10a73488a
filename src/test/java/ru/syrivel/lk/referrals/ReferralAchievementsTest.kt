package ru.syrivel.lk.referrals

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The patient's new referral achievements (referral/achievements) are shown over the dashboard one at a time
 * (AchievementsReferralsFragment) while the achievements A/B test (ab_has_achievements) is on: the OK button moves to the
 * next one and closes the dialog after the last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ReferralAchievementsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun newAchievementsAreShownOverTheDashboardOneAtATime() {
        // The stand-in answers referral/achievements with the body POSTed to it: two achievements, the first with its progress.
        newAchievements("""
            {"achievementId":41,"title":"First referral done","message":"Well done","subMessage":"One of three",
             "toolbar":{"achievementIds":[41,42,43],"total":3,"totalDone":1}},
            {"achievementId":42,"title":"Second referral done","message":"Keep going","subMessage":"Two of three"}""")
        // The achievements A/B test is on: the remote config's answer (the stand-in has no server, so the test sets it).
        val abTests = FirebaseRemoteConfig.getInstance().parameterHandler.activeCache
        abTests["ab_has_achievements"] = "true"
        try {
            showsTheAchievements()
        } finally {
            abTests.remove("ab_has_achievements")
        }
    }

    private fun newAchievements(achievements: String) {
        val post = URL(System.getProperty("lk.api.endpoint") + "referral/achievements").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("""{"error":false,"data":[$achievements]}""".toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    private fun showsTheAchievements() {
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_dashboard_item)
        val dashboard = StartApp.shownFragments(activity).first { it is DashboardFragment }
        val dialog = { dashboard.childFragmentManager.findFragmentByTag("AchievementsReferralsFragment_TAG") as AchievementsReferralsFragment? }
        StartApp.settle(activity) { dialog()?.isResumed == true }
        val shown = { dialog()!!.requireView().findViewById<TextView>(R.id.headerTextView).text.toString() }
        assertEquals("First referral done", shown())
        newAchievements("") // once shown, the backend has no new ones (the dashboard loads them again)
        assertTrue(dialog()!!.requireView().findViewById<View>(R.id.achievementsViewGroup).visibility == View.VISIBLE)

        dialog()!!.requireView().findViewById<View>(R.id.achievementsOkButton).performClick()
        StartApp.settle(activity)
        assertEquals("Second referral done", shown())
        assertTrue(dialog()!!.requireView().findViewById<View>(R.id.achievementsViewGroup).visibility == View.GONE)
        dialog()!!.requireView().findViewById<View>(R.id.achievementsOkButton).performClick()
        StartApp.settle(activity) { dialog() == null }
        assertTrue(dialog() == null)
    }
}
