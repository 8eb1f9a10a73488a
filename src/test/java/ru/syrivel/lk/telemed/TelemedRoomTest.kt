package ru.syrivel.lk.telemed

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.common.instructiotions.blockItem.view.InstructionDetailDialogFragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment
import ru.syrivel.lk.telemed.end.view.TelemedEndFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with an online visit starting in five minutes, the visit list's connect button opens the way-to-connect choice
 * (CommunicationTypeChooseFragment); the audio call opens the telemed room (TelemedRoomFragment), which asks the backend for the
 * room's call credentials (by the visit's telemed link). The calls SDK's stand-in cannot log in, so the room ends on its
 * session-error view. Its chat button opens the room's chat (ChatFragment); leaving the room asks first and then shows the end
 * screen (TelemedEndFragment), whose done button goes back to the visits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class TelemedRoomTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** Signs in with an online visit in five minutes and opens its room with the audio call; the room ends on its session error. */
    private fun openRoom(): FragmentActivity {
        // The stand-in answers schedule/appointments with the body last POSTed to it: one online visit in five minutes.
        val soon = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() + 5 * 60_000L))
        val visits = URL(System.getProperty("lk.api.endpoint") + "schedule/appointments").openConnection() as HttpURLConnection
        visits.requestMethod = "POST"
        visits.doOutput = true
        visits.outputStream.use {
            it.write("""{"error":false,"data":[{"id":7004,"inFuture":true,"status":"PLANNED","price":2500.0,"telemedLink":"room-7004",
                "surveys":[],"appointment":{"datetime":"$soon","duration":30},
                "appointmentType":{"id":203,"name":"Online therapist consultation","title":"Online therapist consultation","duration":30,
                    "isOnline":true,"telemed":true,"isEnabled":true},
                "clinic":{"id":11,"name":"Clinic on Garden Street","address":"1 Garden Street","latitude":59.9343,"longitude":30.3351},
                "doctor":{"id":101,"fullName":"Anna Petrova","profileUrl":"","appointmentFeature":"","doctorDegree":"",
                    "fullExperienceInfo":"Experience 15 years","specialityInfo":{"schedule":{"adult":["Therapist"],"child":[]},
                    "catalog":{"adult":["Therapist"],"child":[]}}}}],"pagination":{"page":1,"totalPages":1}}""".toByteArray())
        }
        assertEquals(200, visits.responseCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AppointmentsListFragment && activity.findViewById<View>(R.id.goTelemedRoomButton)?.isShown == true
        }
        activity.findViewById<View>(R.id.goTelemedRoomButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "CommunicationTypeChooseFragment" }
        val audioOnly = activity.getString(R.string.telemed_communication_type_microphone)
        StartApp.backendCalls()
        var row: View = ShownViews.textView(activity, audioOnly)
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is TelemedRoomFragment && activity.findViewById<View>(R.id.telemedSessionErrorView)?.isShown == true
        }
        return activity
    }

    @Test
    fun theConnectButtonOpensTheRoomWhichAsksForItsCredentials() {
        val activity = openRoom()
        val screen = StartApp.shownScreen(activity)
        val calls = StartApp.backendCalls().map { it.path!! }
        assertTrue(screen.first.toString(), screen.first.last() == TelemedRoomFragment::class.java.name)
        // The room asks the backend for the call credentials of the visit's room ...
        assertTrue(calls.toString(), calls.any { it.startsWith("/credentials?slug=room-7004") })
        // ... and, as the calls SDK's stand-in cannot log in, shows its session-error view.
        assertTrue(screen.second.toString(), activity.findViewById<View>(R.id.telemedSessionErrorView).isShown)
        assertTrue(screen.second.toString(), screen.second.contains(activity.getString(R.string.telemed_error_session)))

        // The chat button opens the room's chat over it (ChatFragment); with no call service behind the SDK's stand-in it has
        // no messages and says where they will appear.
        val room = StartApp.shownFragments(activity).last()
        SignedIn.tap(activity, R.id.chatButton)
        val chat = room.childFragmentManager.findFragmentByTag("ChatFragment_TAG") as DialogFragment
        assertTrue(chat.isResumed)
        assertTrue(ShownViews.find(chat.requireDialog().window!!.decorView, "Здесь появится ваша переписка с врачом") != null)
        chat.dismiss()
        StartApp.settle(activity) { !chat.isAdded }

        // Leaving the room asks first; "yes, end" (the dialog's negative button) opens the end screen (TelemedEndFragment),
        // whose done button goes back to the visits.
        SignedIn.tap(activity, R.id.returnButton)
        val ask = room.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        ask.dialogView.findViewById<View>(R.id.negativeButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is TelemedEndFragment }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is TelemedEndFragment)
        SignedIn.tap(activity, R.id.telemedDoneButton)
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is AppointmentsListFragment)
    }

    /**
     * The room's question button opens the telemed instructions (InstructionsDialogFragment), loaded for the visit's type
     * (config/appointmentInstructions/{name}); an instruction opens its points (InstructionDetailDialogFragment).
     */
    @Test
    fun theQuestionButtonOpensTheInstructions() {
        val activity = openRoom()
        val room = StartApp.shownFragments(activity).last()
        SignedIn.tap(activity, R.id.quesionButton)
        val instructions = room.childFragmentManager.findFragmentByTag("InstructionsDialogFragment_TAG") as InstructionsDialogFragment
        StartApp.settle(activity) { ShownViews.find(instructions.requireView(), "Before the call") != null }
        val calls = StartApp.backendCalls().map { it.method + " " + it.path }
        assertTrue(calls.toString(), calls.contains("GET /config/appointmentInstructions/Online%20therapist%20consultation"))
        var row: View = ShownViews.find(instructions.requireView(), "Before the call")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        StartApp.settle(activity) { instructions.childFragmentManager.findFragmentByTag("InstructionDetailDialogFragment_TAG")?.isResumed == true }
        val detail = instructions.childFragmentManager.findFragmentByTag("InstructionDetailDialogFragment_TAG") as InstructionDetailDialogFragment
        StartApp.settle(activity) { ShownViews.find(detail.requireView(), "Check that the microphone works") != null }
        assertTrue(ShownViews.find(detail.requireView(), "Check that the microphone works") != null)
    }
}
