package ru.syrivel.lk.referrals

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.referrals.common.view.record.ReferralRecordView
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment
import ru.syrivel.lk.referrals.operationcare.view.OperationCareFragment
import ru.syrivel.lk.referrals.operationcost.view.OperationCostFragment
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment
import ru.syrivel.lk.referrals.operationwhydo.view.OperationWhyDoFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The operation referral 6002 (referral/extended/OPERATION/6002: an adenotomy with a price range, a prepayment share and
 * months of instalments) opens from the referrals list; its detail describes the operation and offers the why-do screen (which
 * leads on to the cost) and the care screen, each showing what the referral's data asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ReferralOperationTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** Summary tab -> referrals -> the operation's row: its detail with the operation's description (from its bioType). */
    private fun openOperationReferral(): FragmentActivity {
        switchOnFeatures("referralsBlockEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val referrals = activity.getString(R.string.summary_section_referral)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(referrals) }
        ShownViews.listRow(activity, referrals).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Adenoid removal") }
        var row: View = ShownViews.textView(activity, "Adenoid removal")
        while (row !is ReferralRecordView) row = row.parent as View
        row.performClick()
        StartApp.settle(activity) { SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)?.adapter?.itemCount ?: 0 > 1 }
        assertEquals(ReferralDetailFragment::class.java, SignedIn.shown(activity))
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val info = activity.getString(R.string.referrals_operation_info_adenotomy)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(info) }
        assertTrue(StartApp.shownScreen(activity).second.contains(info))
        return activity
    }

    /** Why-do shows the adenotomy's texts; its cost link shows the price range, the prepayment and the monthly instalment. */
    @Test
    fun whyDoLeadsToTheCost() {
        val activity = openOperationReferral()
        SignedIn.tap(activity, R.id.whyDoBlock)
        assertEquals(OperationWhyDoFragment::class.java, SignedIn.shown(activity))
        val whyDo = StartApp.shownScreen(activity).second
        assertTrue(whyDo.toString(), whyDo.contains(activity.getString(R.string.referrals_operation_why_do_how_fill_adenotomy)))

        SignedIn.tap(activity, R.id.whyDoGoToCostBlockTextView)
        assertEquals(OperationCostFragment::class.java, SignedIn.shown(activity))
        val cost = StartApp.shownScreen(activity).second.map { it.replace(Regex("[\\s\u00a0\u202f]"), "") }
        assertTrue(cost.toString(), cost.any { it.contains("от90000") && it.contains("до120000") })
        assertTrue(cost.toString(), cost.contains("Предоплата30%"))
        assertTrue(cost.toString(), cost.any { it.startsWith("7500") }) // 90 000 over 12 months
    }

    @Test
    fun careShowsItsCards() {
        val activity = openOperationReferral()
        SignedIn.tap(activity, R.id.careBlock)
        assertEquals(OperationCareFragment::class.java, SignedIn.shown(activity))
        val title = activity.getString(R.string.referrals_operation_care_card_title_first)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(title) }
        assertTrue(StartApp.shownScreen(activity).second.containsAll(listOf(title, activity.getString(R.string.referrals_operation_care_card_content_first))))
    }

    /** The bottom bar's button of the text [textId] (the detail's buttons under the list: CallClinicButtonSetup, OperationDoctorsButtonSetup). */
    private fun bottomButton(activity: FragmentActivity, textId: Int): View {
        val bar = SignedIn.shownView<ViewGroup>(activity, R.id.referralDetailBottomRootLayout)!!
        val text = activity.getString(textId)
        return (0 until bar.childCount).map { (bar.getChildAt(it) as ViewGroup).getChildAt(0) }
            .single { it is TextView && it.text.toString() == text }
    }

    /** The referral's own button (CALL_CLINIC, with the clinic's phone) is the call button: it dials the referral's phone. */
    @Test
    fun theCallButtonDialsTheClinic() {
        val activity = openOperationReferral()
        bottomButton(activity, R.string.referrals_operation_make_call).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000200", dial.dataString)
    }

    /** The booking button opens the operation's doctors (the referral names its doctors and a phone). */
    @Test
    fun theBookingButtonOpensTheOperationDoctors() {
        val activity = openOperationReferral()
        bottomButton(activity, R.string.referrals_details_make_appointment).performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == OperationDoctorsFragment::class.java }
        assertEquals(OperationDoctorsFragment::class.java, SignedIn.shown(activity))
    }
}
