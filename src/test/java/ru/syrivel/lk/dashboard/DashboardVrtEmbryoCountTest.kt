/*
 * Each test rewrites the EHR list the backend serves, with its embryo count, before opening the
 * dashboard tab, so the dashboard loads the changed EHR. The dialog is found by its tag in the
 * dashboard's child fragment manager. Its profile button is clicked through the dialog's own view.
 */
package ru.syrivel.lk.dashboard

import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ru.syrivel.lk.dashboard.view.DashboardVrtEmbryoCountDialogFragment
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * A patient whose EHR has IVF embryos in storage (userdata/ehrs with `vrt.embryoCount`, posted to the stand-in first) gets
 * the embryo count dialog over the dashboard (DashboardVrtEmbryoCountDialogFragment); its "go to profile" button opens
 * the profile (SettingsFragment). With no embryos the dashboard shows no such dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DashboardVrtEmbryoCountTest {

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
    fun aMainEhrWithEmbryosShowsTheDialogWhichOpensTheProfile() {
        embryos(3)
        val activity = SignedIn.openTab(R.id.home_tab_dashboard_item)
        // Looked up with first, since other fragments may be shown above the dashboard.
        val dashboard = StartApp.shownFragments(activity).first { it is DashboardFragment }
        val dialog = { dashboard.childFragmentManager.findFragmentByTag("DashboardVrtEmbryoCountDialogFragment_TAG") }
        // Waiting for isResumed, not just for the tag, means the dialog's view exists before the
        // click below.
        StartApp.settle(activity) { dialog()?.isResumed == true }
        assertTrue(dialog() is DashboardVrtEmbryoCountDialogFragment)

        (dialog() as DashboardVrtEmbryoCountDialogFragment).dialogView.findViewById<android.view.View>(R.id.goToProfileDialogButton)
            .performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is SettingsFragment)
    }

    @Test
    fun noEmbryosNoDialog() {
        // Zero still writes a vrt object, so this covers a count of zero rather than a missing
        // one.
        embryos(0)
        val activity = SignedIn.openTab(R.id.home_tab_dashboard_item)
        val dashboard = StartApp.shownFragments(activity).first { it is DashboardFragment }
        // Settles without a condition, letting pending work run before the dialog's absence is
        // checked.
        StartApp.settle(activity)
        assertNull(dashboard.childFragmentManager.findFragmentByTag("DashboardVrtEmbryoCountDialogFragment_TAG"))
    }

    /** The signed-in EHR's IVF embryos (`vrt.embryoCount`) in the stand-in's userdata/ehrs. */
    private fun embryos(count: Int) {
        // Removes any vrt object along with its trailing comma, so a count written by an earlier
        // test is dropped. The pattern ends at the first closing brace, which fits the flat object
        // written below.
        val ehr = URL(System.getProperty("lk.api.endpoint") + "userdata/ehrs").readText().replace(Regex("\"vrt\": *\\{[^}]*\\}, *"), "")
        val post = URL(System.getProperty("lk.api.endpoint") + "userdata/ehrs").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        // Puts the vrt object just before the childEhrs key: embryos(3) writes "vrt":
        // {"embryoCount": 3}, "childEhrs".
        post.outputStream.use { it.write(ehr.replace("\"childEhrs\"", "\"vrt\": {\"embryoCount\": $count}, \"childEhrs\"").toByteArray()) }
        // A 200 reply means the backend took the new body.
        assertEquals(200, post.responseCode)
    }
}
