/*
 * Walks the schedule's "can't find a slot" chain twice under Robolectric: first on the schedule
 * for a chosen doctor, then on the extended one that the additional search opens. Dialogs are
 * found by tag in the child fragment manager of the topmost ScheduleFragment, and dialog waits
 * until the tagged one is showing before it returns it. The same tap-and-done helper leads to a
 * different dialog each time, and that difference is what the test checks.
 */
package ru.syrivel.lk.appointments.make

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the schedule's list ends in "can't find a slot": its tap opens the attention dialog, whose "done" offers the search
 * without the chosen doctor (ScheduleCantFindSlotAdditionalSearchDialogFragment); that search reopens the schedule extended, where
 * the same chain offers the reasons sheet instead, and a reason opens the done sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingCantFindSlotTest {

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
     * last with a predicate takes the ScheduleFragment nearest the top, and it throws when none is
     * shown.
     */
    private fun schedule(activity: FragmentActivity) = StartApp.shownFragments(activity).last { it is ScheduleFragment } as ScheduleFragment

    /** The dialog of [tag] over the schedule, once it is shown. */
    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
        // The safe calls give null until the fragment is added, is a DialogFragment and has a
        // dialog, so only a showing dialog ends the wait.
        StartApp.settle(activity) { (schedule(activity).childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return schedule(activity).childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun tapCantFindSlotAndDone(activity: FragmentActivity) {
        BookingSteps.tap(activity, activity.getString(R.string.schedule_cant_find_slot))
        dialog(activity, "ScheduleCantFindSlotAttentionDialog_TAG").dialog!!.findViewById<View>(R.id.doneButton).performClick()
        StartApp.settle(activity)
    }

    @Test
    fun cantFindSlotOffersTheAdditionalSearchThenTheReasons() {
        BookingSteps.freeDaysNearNow()
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        // The taps follow the booking steps in order: patient, mode, doctor, appointment type.
        listOf("39 years", "Online consultation", "Anna Petrova", "Therapist consultation").forEach { BookingSteps.tap(activity, it) }
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is ScheduleFragment } }

        tapCantFindSlotAndDone(activity)
        val search = dialog(activity, "ScheduleCantFindSlotAdditionalSearchDialogFragment_TAG").requireView()
        // With the online mode chosen, the description must be the telemed string resource.
        assertEquals(
            activity.getString(R.string.schedule_cant_find_slot_additional_search_description_telemed),
            search.findViewById<TextView>(R.id.cantFindSlotAdditionalSearchDescription).text.toString()
        )
        search.findViewById<View>(R.id.searchButton).performClick()
        // Settles until the shown schedule's arguments carry the flag, that is, until the
        // reopened, extended schedule is the last one.
        StartApp.settle(activity) { schedule(activity).requireArguments().getParcelable<ScheduleArguments>("ScheduleFragment_ARG_KEY")!!.isAdditionalSearchInitiated }
        // The extended schedule is the one without the chosen doctor.
        assertNull(schedule(activity).scheduleArguments.doctorData.selectedDoctorId)

        tapCantFindSlotAndDone(activity)
        val reasons = dialog(activity, "BottomSheetListDialogFragment_TAG")
        val reason = ShownViews.find(reasons.dialog!!.window!!.decorView, activity.getString(R.string.schedule_cant_find_slot_reason_doctor))!!
        // The found text may not take clicks itself, so the loop climbs its parents to the first
        // clickable one, the row.
        var row: View = reason
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // dialog waits for the done sheet, so reaching this assertion already needs the sheet
        // showing.
        assertTrue(dialog(activity, "ScheduleCantFindSlotDoneBottomSheetDialogFragment_TAG").dialog!!.isShowing)
    }
}
