/*
 * Drives the growth diary's add-measurement flow end to end and checks the request it sends and
 * the screens that follow. The measurement dialog, the date picker and the out-of-norm warning all
 * sit in the list fragment's childFragmentManager. The test finds each one there by tag or class
 * and waits with StartApp.settle until it is resumed. Order matters: the date must be picked
 * before the age shows and the save turns on. The recorded requests are read just before the save,
 * so the later checks cover only its calls.
 */
package ru.syrivel.lk.pediatrics

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthWarningOutsideNormFragment
import ru.syrivel.lk.pediatrics.growth.list.view.PediatricsGrowthListFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * The growth diary's add button opens the measurement dialog (PediatricsGrowthDetailFragment): once a date is picked (the
 * child's age on it comes from pediatrics/growth-records/patient-age) and a height typed, the save sends the new record
 * (POST pediatrics/growth-records); a record outside the norm opens the warning (PediatricsGrowthWarningOutsideNormFragment),
 * whose check button opens the saved record in the measurement dialog again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsGrowthDetailTest {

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
    fun aNewMeasurementOutsideTheNormIsWarnedOf() {
        val activity = ChildSignedIn.openDashboard("pediatricsGrowthRecord", R.id.pediatricsGrowth)
        activity.findViewById<View>(R.id.pediatricsGrowth).performClick()
        // "3 months" is one of the list's records, so once it shows, the diary has loaded and is
        // the last fragment.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("3 months") }
        val list = StartApp.shownFragments(activity).last() as PediatricsGrowthListFragment
        list.requireView().findViewById<View>(R.id.addMeasurementButton).performClick()
        StartApp.settle(activity) { list.childFragmentManager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")?.isResumed == true }
        val detail = list.childFragmentManager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG") as PediatricsGrowthDetailFragment
        val form = detail.requireView()
        // Nothing is filled in yet, so the save is off; the wait further down shows it turns on
        // after a date and a height are set.
        assertTrue(!form.findViewById<View>(R.id.pediatricsDetailSaveButton).isEnabled)

        // The date row opens the date picker; its done button picks today.
        form.findViewById<View>(R.id.pediatricsDetailDateMeasureView).findViewById<View>(R.id.clickInterceptorView).performClick()
        StartApp.settle(activity)
        // The picker is a dialog of the com.wdullaer date picker library, found by its package
        // prefix among the list's child fragments.
        val picker = list.childFragmentManager.fragments.first { it.javaClass.name.startsWith("com.wdullaer") } as DialogFragment
        // The done button is looked up by its label inside the dialog's own window, which lies
        // outside the activity's view tree.
        ShownViews.find(picker.requireDialog().window!!.decorView, activity.getString(R.string.choose_schedule_ok_dpd))!!.performClick()
        form.findViewById<View>(R.id.pediatricsDetailHeightMeasureView).findViewById<EditText>(R.id.growthMeasureEditText).setText("80")
        // The child was born ten months before today (see ChildSignedIn), so a measurement dated
        // today gives the age "10 months". The wait also covers the save button turning on.
        StartApp.settle(activity) { ShownViews.find(form, "10 months") != null && form.findViewById<View>(R.id.pediatricsDetailSaveButton).isEnabled }
        assertTrue(ShownViews.find(form, "10 months") != null)

        // The result is dropped so that the checks after the save see only the requests the save
        // caused.
        StartApp.backendCalls()
        form.findViewById<View>(R.id.pediatricsDetailSaveButton).performClick()
        StartApp.settle(activity) {
            list.childFragmentManager.findFragmentByTag("PediatricsGrowthWarningOutsideNormFragment_TAG")?.isResumed == true
        }
        val warning = list.childFragmentManager.findFragmentByTag("PediatricsGrowthWarningOutsideNormFragment_TAG") as PediatricsGrowthWarningOutsideNormFragment
        assertTrue(warning.isResumed)
        assertTrue(StartApp.backendCalls().any { it.method == "POST" && it.path == "/pediatrics/growth-records" })
        // The typed "80" goes out as the number 80.0, dated today, for EHR 5001. No other
        // measurement key appears because only the height was filled in.
        assertEquals("""{"date":"${LocalDate.now()}","ehrId":5001,"height":80.0}""", StartApp.sentBody("pediatrics/growth-records"))

        warning.requireView().findViewById<View>(R.id.pediatricsOutsideNormCheckDataButton).performClick()
        // The check button brings the measurement dialog back under the same tag, and the test
        // waits until it is resumed.
        StartApp.settle(activity) { list.childFragmentManager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")?.isResumed == true }
        assertTrue(list.childFragmentManager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")!!.isResumed)
        // The reopened dialog fetches a single growth record by its id.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/pediatrics/growth-records/1790000000000" })
        // Its close button closes it.
        val reopened = list.childFragmentManager.findFragmentByTag("PediatricsGrowthDetailFragment_TAG")!!
        ShownViews.tap(activity, reopened.requireView().findViewById<View>(R.id.dismissChatDialogButton))
        // isAdded being false means the close removed the dialog from the list's fragment manager.
        assertTrue(!reopened.isAdded)
    }
}
