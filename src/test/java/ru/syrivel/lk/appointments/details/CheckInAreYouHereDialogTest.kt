package ru.syrivel.lk.appointments.details

import android.view.ViewGroup
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.OpenVisit
import ru.syrivel.lk.appointments.checkin.view.CheckInAreYouHereDialogFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * The check-in "are you here" dialog (CheckInAreYouHereDialogFragment). Nothing in this version opens it (the visit's
 * check-in opens its sheets), so the test shows it over a visit's details: it fills the screen, and "I'm here" closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class CheckInAreYouHereDialogTest {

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
    fun theDialogFillsTheScreenAndImHereClosesIt() {
        val (activity, details) = OpenVisit.at(null)
        val dialog = CheckInAreYouHereDialogFragment()
        dialog.show(details.childFragmentManager, "CheckInAreYouHereDialogFragment_TAG")
        StartApp.settle(activity) { dialog.isResumed }
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.dialog!!.window!!.attributes.width)
        dialog.dialogView.findViewById<android.view.View>(R.id.checkInImHereButton).performClick()
        StartApp.settle(activity) { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }
}
