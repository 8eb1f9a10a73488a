/*
 * Checks the schedule's other-day discount card. After the backend's free days are moved to dates
 * near today, the offline booking chain with one clinic opens the schedule, and its discount-date
 * request must name clinic 12. The test scrolls the slot list to its last item to reach the card,
 * taps it, and looks up the bottom sheet by its tag in the schedule's child fragment manager. It
 * then checks the date in the sheet's title and that the done button removes the sheet.
 */
package ru.syrivel.lk.appointments.make

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the booking tab's offline path with the clinic that has a discount (the stand-in's clinic 12) opens the schedule,
 * which asks for that clinic's discount day (schedule/discounts/available-date: 5 March 2030). The shown day is another one,
 * so the slots end in the "discount on another day" card; it opens the discount sheet
 * (ScheduleDiscountsNotAvailableBottomSheetDialogFragment) with the discount's day, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingScheduleDiscountTest {

    /**
     * The get: target puts the Rule annotation on the getter, as JUnit 4 expects for rule members.
     */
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
    fun theDiscountCardOpensTheDiscountSheet() {
        // Without this, the backend's free days would lie outside the period the schedule looks
        // ahead, and no slots would be listed.
        BookingSteps.freeDaysNearNow()
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Visit to the clinic")
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "Therapist consultation")
        BookingSteps.tap(activity, "Clinic on River Embankment")
        StartApp.backendCalls()
        // Confirms the clinic selection, which leads to the schedule.
        activity.findViewById<View>(R.id.chooseClinicsSelectedButton).performClick()
        val calls = ArrayList<RecordedRequest>()
        // Reads the requests on every settle round until the discount-date request appears, since
        // a single read could miss a request that came in an earlier round.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path!!.startsWith("/schedule/discounts/available-date?") } }
        assertTrue(calls.any { it.path!!.startsWith("/schedule/discounts/available-date?") && it.path!!.contains("clinicId=12") })

        // The card ends the list of slots.
        val card = activity.getString(R.string.schedule_discount_card_other_day)
        val list = activity.findViewById<RecyclerView>(R.id.scheduleRecyclerView)
        // Scrolls to the adapter's last position on every round, because the card is the final
        // item and a RecyclerView only binds items near its scroll position.
        StartApp.settle(activity) { list.scrollToPosition(list.adapter!!.itemCount - 1); BookingSteps.shownText(activity, card) != null }
        BookingSteps.tap(activity, card)
        val schedule = StartApp.shownFragments(activity).first { it is ScheduleFragment }
        // The lookup runs again on each call because the sheet is added and later removed; null
        // means it is not there.
        val sheet = { schedule.childFragmentManager.findFragmentByTag("ScheduleDiscountsNotAvailableBottomSheetDialogFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) { sheet()?.dialog?.isShowing == true }
        // The discount's day at midnight in the system zone, as epoch milliseconds; the expected
        // title formats it with formatDayMonthFull.
        val day = DateModel(LocalDateTime.of(2030, 3, 5, 0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        val title = sheet()!!.requireView().findViewById<android.widget.TextView>(R.id.discountTitleTextView).text.toString()
        assertEquals(activity.getString(R.string.schedule_discount_card_other_day_bottom_sheet_title, DateTimeFormatter().formatDayMonthFull(day)), title)

        sheet()!!.requireView().findViewById<View>(R.id.doneButton).performClick()
        // After the done button is pressed, the settle waits until the tag no longer finds a
        // fragment.
        StartApp.settle(activity) { sheet() == null }
        assertTrue(sheet() == null)
    }
}
