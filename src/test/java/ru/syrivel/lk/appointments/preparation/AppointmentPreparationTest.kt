/*
 * Opens a visit's details through OpenVisit and taps its preparation row. It checks the
 * preparation text and the questionnaire button, then taps the reminder row. That row asks a
 * question in a dialog found by tag in the preparation fragment's child manager. Answering yes
 * must start the device calendar's insert activity, and the test reads that intent back from
 * Robolectric's shadow application to check its title, place, description and length.
 */
package ru.syrivel.lk.appointments.preparation

import android.content.Intent
import android.provider.CalendarContract
import android.widget.TextView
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
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.appointments.OpenVisit
import unnamed.EncryptedStorageFactoryTest

/**
 * The visit details' preparation button opens the visit's preparation (AppointmentPreparationFragment): visit 7002's
 * preparation text and its questionnaire's fill button. Its reminder button asks first; "yes" opens the device
 * calendar's new event for the visit (its doctor, clinic and preparation, from its start for its 40 minutes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentPreparationTest {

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
    fun thePreparationShowsTheVisitsTextAndAddsItsReminder() {
        // The second value is not needed; only the activity is kept.
        val (activity, _) = OpenVisit.at("Подготовка к приёму")
        ShownViews.listRow(activity, "Подготовка к приёму").performClick()
        // The fragment is matched by its simple name, so its class need not be imported.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "AppointmentPreparationFragment" }
        val preparation = StartApp.shownFragments(activity).last()
        val texts = StartApp.shownScreen(activity).second
        assertEquals("AppointmentPreparationFragment", preparation.javaClass.simpleName)
        assertTrue(texts.toString(), texts.any { it.contains("Come 15 minutes early and bring your last ECG.") })
        assertTrue(texts.toString(), texts.contains("Заполнить анкету"))

        ShownViews.listRow(activity, "Добавить напоминание в календарь").performClick()
        // Waiting until the question is resumed makes sure its dialogView exists before its
        // buttons are looked up.
        StartApp.settle(activity) { preparation.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG")?.isResumed == true }
        val question = preparation.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        // The question's buttons are "no" then "yes": "yes" is its negative button, which adds the event.
        val yes = question.dialogView.findViewById<TextView>(R.id.negativeButton)
        assertEquals("Да", yes.text.toString())
        yes.performClick()
        // This lets the click's work run, so the calendar intent has been started before it is
        // read.
        StartApp.settle(activity)
        // nextStartedActivity gives the started intent; if nothing was started, the null goes into
        // a non-null Intent and the test fails there.
        val event: Intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals("Приём в клинике", event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("1 Garden Street", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        val description = event.getStringExtra(CalendarContract.Events.DESCRIPTION)!!
        assertTrue(description, description.contains("Boris Ivanov") && description.contains("Clinic on Garden Street"))
        val start = event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        // Both extras default to 0 when missing, so a missing begin or end time fails the check:
        // 40 minutes is 40 × 60,000 = 2,400,000 ms.
        assertEquals(40 * 60_000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - start)
    }
}
