/*
 * Shows the insurance payer dialog over a bare parent fragment that records each listener call.
 * The dialog goes into the parent's child fragment manager. The test relies on the dialog
 * reporting its clicks to that parent. The test clicks the neutral button on one dialog and the
 * positive button on a second one, waits each time until the dialog is removed, and then checks
 * that the parent got both calls in that order.
 */
package ru.syrivel.lk.appointments.make.confirm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentInsuranceCompanyPayerFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * The insurance payer dialog (ConfirmAppointmentInsuranceCompanyPayerFragment), which nothing in this version opens, shown over a
 * parent that listens to it: each button tells the parent its choice and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class InsurancePayerDialogTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /**
     * Implements the dialog's listener and keeps the calls in order, so the test can check both
     * which buttons were clicked and their sequence.
     */
    class Parent : Fragment(), ConfirmAppointmentInsuranceCompanyPayerFragment.PayerActionListener {
        val clicks = ArrayList<String>()
        override fun onNeutralClick() { clicks += "neutral" }
        override fun onPositiveClick() { clicks += "positive" }
    }

    /**
     * Returns only once the dialog's window is showing, so its buttons can be clicked at once.
     */
    private fun show(activity: FragmentActivity, parent: Parent): ConfirmAppointmentInsuranceCompanyPayerFragment {
        val dialog = ConfirmAppointmentInsuranceCompanyPayerFragment()
        dialog.show(parent.childFragmentManager, "payer")
        StartApp.settle(activity) { dialog.dialog?.isShowing == true }
        return dialog
    }

    @Test
    fun eachButtonTellsTheParentAndCloses() {
        // No sign-in is needed: a plain activity is enough to host the parent and its dialog.
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity)
        val parent = Parent()
        // commitNow attaches the parent at once, before show() uses its child fragment manager.
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()

        var dialog = show(activity, parent)
        dialog.dialogView.findViewById<View>(R.id.insurancePayNeutralButton).performClick()
        StartApp.settle(activity) { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        // A dismissed dialog is not shown again; a new instance is made for the second button.
        dialog = show(activity, parent)
        dialog.dialogView.findViewById<View>(R.id.insurancePayPositiveButton).performClick()
        StartApp.settle(activity) { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals(listOf("neutral", "positive"), parent.clicks)
    }
}
