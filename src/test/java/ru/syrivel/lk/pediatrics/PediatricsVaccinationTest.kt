package ru.syrivel.lk.pediatrics

import android.provider.MediaStore
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in to a child's EHR (under two years old) with the children's vaccination feature on, the dashboard shows the
 * pediatrics card; its vaccination button opens the vaccination page (PediatricsVaccinationFragment), whose first
 * calendar image opens full screen in its image dialog, and its "Скачать" saves both calendar images to the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsVaccinationTest {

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
    fun thePediatricsCardOpensTheVaccinationPage() {
        val activity = ChildSignedIn.openDashboard("pediatricsVaccination", R.id.pediatricsVaccination)

        val vaccination = activity.findViewById<View>(R.id.pediatricsVaccination)
        assertTrue("the dashboard shows no pediatrics card", vaccination?.isShown == true)
        vaccination.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PediatricsVaccinationFragment }
        val page = StartApp.shownFragments(activity).last() as PediatricsVaccinationFragment
        page.requireView().findViewById<View>(R.id.firstImage).performClick()
        StartApp.settle(activity) { page.childFragmentManager.findFragmentByTag("PediatricsVaccinationImageFragment_TAG")?.isResumed == true }
        assertTrue(page.childFragmentManager.findFragmentByTag("PediatricsVaccinationImageFragment_TAG")!!.isResumed)
    }

    @Test
    fun downloadSavesBothCalendarImagesToTheGallery() {
        // As on the device, only image files decode into bitmaps.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = ChildSignedIn.openDashboard("pediatricsVaccination", R.id.pediatricsVaccination)
        ShownViews.tap(activity, R.id.pediatricsVaccination)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PediatricsVaccinationFragment }
        ShownViews.tap(activity, "Скачать")
        val rows = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertEquals(2, rows.use { it.count })
    }
}
