package ru.syrivel.lk.telemed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.hardware.AudioDevice
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.auth.RegistrationDocumentsTest
import ru.syrivel.lk.common.instructiotions.blockItem.view.InstructionDetailDialogFragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment
import ru.syrivel.lk.telemed.room.view.custom.CheckableImageView
import ru.syrivel.lk.telemed.chat.model.MessageState
import ru.syrivel.lk.telemed.chat.view.ChatFragment
import ru.syrivel.lk.telemed.end.view.TelemedEndFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with an online visit starting in five minutes, the visit list's connect button opens the way-to-connect choice
 * (CommunicationTypeChooseFragment); the audio call opens the telemed room (TelemedRoomFragment), which asks the backend for the
 * room's call credentials (by the visit's telemed link) and logs the calls SDK's client in with them. The room's socket
 * (the socket.io stand-in) registers the patient and names the doctor to call; the call connects and the room shows the
 * doctor. Its microphone and camera buttons switch them; its speaker button opens the audio output choice; its chat button opens the room's chat (ChatFragment), which sends
 * messages into the call's conversation (the calls SDK's messenger); leaving the
 * room asks first, hangs up and shows the end screen (TelemedEndFragment), whose done button goes back to the visits; the
 * doctor's hang-up (the calls SDK stand-in's far side) shows it too.
 * Its upload button's file choice uploads the picked document to the room's consultation (file?slug=…).
 * Credentials that the calls service refuses end the room on its session-error view.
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

    /** The backend stand-in answers the room's credentials with [body] (it keeps a POSTed body for later GETs). */
    private fun credentials(body: String) {
        val post = URL(System.getProperty("lk.api.endpoint") + "credentials").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    /** Signs in with an online visit in five minutes and opens its room with the audio call, until [shown] holds. */
    private fun openRoom(shown: (FragmentActivity) -> Boolean = ::connected): FragmentActivity {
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
        ShownViews.tap(activity, R.id.goTelemedRoomButton)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "CommunicationTypeChooseFragment" }
        val audioOnly = activity.getString(R.string.telemed_communication_type_microphone)
        StartApp.backendCalls()
        ShownViews.tap(activity, audioOnly)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is TelemedRoomFragment && shown(activity) }
        return activity
    }

    /** The room's connected state: the waiting stub is gone and the doctor (or the doctor's video) is shown. */
    private fun connected(activity: FragmentActivity): Boolean =
        activity.findViewById<View>(R.id.telemedLaunchStub)?.visibility == View.GONE &&
            activity.findViewById<View>(R.id.telemedSessionErrorView)?.isShown != true

    private fun sessionError(activity: FragmentActivity): Boolean = activity.findViewById<View>(R.id.telemedSessionErrorView)?.isShown == true

    @Test
    fun theConnectButtonOpensTheRoomWhoseCallConnects() {
        credentials("""{"name":"patient-5001","password":"Call-2030","displayName":"Ivan Petrov"}""")
        val activity = openRoom()
        val screen = StartApp.shownScreen(activity)
        val calls = StartApp.backendCalls().map { it.path!! }
        assertTrue(screen.first.toString(), screen.first.last() == TelemedRoomFragment::class.java.name)
        // The room asks the backend for the call credentials of the visit's room, logs in with them, and its socket names
        // the doctor, whom it calls: the call connects and the room shows the doctor.
        assertTrue(calls.toString(), calls.any { it.startsWith("/credentials?slug=room-7004") })
        val room = StartApp.shownFragments(activity).last() as TelemedRoomFragment
        val call = room.viewModel.getCallManager().currentCall!!
        assertEquals("doctor-room-7004", call.endpoints.single().userName)
        assertTrue(screen.second.toString(), screen.second.contains("Anna Petrova") || activity.findViewById<View>(R.id.remoteVideoView).isShown)
        // The doctor's video comes a moment later; the room shows it in place of the doctor's card.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.remoteVideoView).isShown }
        assertTrue(activity.findViewById<View>(R.id.remoteVideoView).isShown)
        // The microphone button (tapped by its word, which its picture shows and its description says) mutes the call and the
        // camera button turns the camera on; each shows its new state.
        val microphone = activity.findViewById<CheckableImageView>(R.id.microphoneButton)
        val named = ArrayList<View>()
        activity.window.decorView.findViewsWithText(named, activity.getString(R.string.pictures_microphone), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        ShownViews.tap(activity, named.single { it.isShown })
        assertTrue(!microphone.isChecked)
        val camera = activity.findViewById<CheckableImageView>(R.id.cameraButton)
        val cameraOn = camera.isChecked
        ShownViews.tap(activity, camera)
        assertEquals(!cameraOn, camera.isChecked)

        // Leaving the room asks first; "yes, end" (the dialog's negative button) hangs up, and the call's end opens the end
        // screen (TelemedEndFragment), whose done button goes back to the visits.
        ShownViews.tap(activity, R.id.returnButton)
        val ask = room.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        ShownViews.tap(activity, ask.dialogView.findViewById<View>(R.id.negativeButton))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is TelemedEndFragment }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is TelemedEndFragment)
        assertEquals(null, room.viewModel.getCallManager().currentCall)
        ShownViews.tap(activity, R.id.telemedDoneButton)
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is AppointmentsListFragment)
    }

    /** The doctor hangs up a connected call (the calls service's far side): the call reports its end and the room opens the end screen. */
    @Test
    fun theDoctorsHangUpEndsTheCall() {
        credentials("""{"name":"patient-5001","password":"Call-2030","displayName":"Ivan Petrov"}""")
        val activity = openRoom()
        val room = StartApp.shownFragments(activity).last() as TelemedRoomFragment
        Melbevex.hangUpAs("doctor-room-7004")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is TelemedEndFragment }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is TelemedEndFragment)
        assertEquals(null, room.viewModel.getCallManager().currentCall)
    }

    /** In a connected call the speaker button opens the audio output choice (TelemedChooseSpeakerDialogFragment); the choice stays. */
    @Test
    fun theSpeakerButtonChoosesTheAudioOutput() {
        credentials("""{"name":"patient-5001","password":"Call-2030","displayName":"Ivan Petrov"}""")
        val activity = openRoom()
        val room = StartApp.shownFragments(activity).last()
        // The room routes the call to the loudspeaker a second after it opens (SpeakerRoutingTask).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(AudioDevice.SPEAKER, Melbevex.getAudioDeviceManager().audioDevice)
        ShownViews.tap(activity, R.id.speakerButton)
        StartApp.settle(activity) { room.childFragmentManager.findFragmentByTag("TelemedChooseSpeakerDialogFragment_TAG")?.isResumed == true }
        val choice = room.childFragmentManager.findFragmentByTag("TelemedChooseSpeakerDialogFragment_TAG") as DialogFragment
        val list = (choice.requireDialog() as AlertDialog).listView
        val earpiece = activity.getString(R.string.telemed_speaker_earpiece)
        assertEquals(listOf(earpiece, activity.getString(R.string.telemed_speaker_speaker)),
            (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        StartApp.settle(activity) { !choice.isAdded }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(!choice.isAdded)
        assertEquals(AudioDevice.EARPIECE, Melbevex.getAudioDeviceManager().audioDevice)
    }

    /** Opens the room of a connected call and taps its chat button: the activity, the chat and the chat's window. */
    private fun openChat(): Triple<FragmentActivity, ChatFragment, View> {
        credentials("""{"name":"patient-5001","password":"Call-2030","displayName":"Ivan Petrov"}""")
        val activity = openRoom()
        val room = StartApp.shownFragments(activity).last()
        ShownViews.tap(activity, R.id.chatButton)
        val chat = room.childFragmentManager.findFragmentByTag("ChatFragment_TAG") as ChatFragment
        StartApp.settle(activity) { chat.isResumed }
        val window = chat.requireDialog().window!!.decorView
        return Triple(activity, chat, window)
    }

    /** In a connected call the room's chat sends the typed message into the call's conversation, which confirms it. */
    @Test
    fun theRoomsChatSendsAMessageInTheCall() {
        val (activity, chat, window) = openChat()
        window.findViewById<EditText>(R.id.inputTextView).setText("Good morning, doctor")
        ShownViews.tap(activity, window.findViewById<View>(R.id.sendButton))
        StartApp.settle(activity) { ShownViews.find(window, "Good morning, doctor") != null }
        assertTrue(ShownViews.find(window, "Good morning, doctor") != null)
        val sent = chat.viewModel.chatRepository.messagesState.value!!.last()
        assertEquals("Good morning, doctor" to MessageState.SUCCESS, sent.text to sent.state)
        // The chat's close button closes it.
        ShownViews.tap(activity, window.findViewById<View>(R.id.dismissChatDialogButton))
        assertTrue(!chat.isAdded)
    }

    /** The room's chat scrolls to its newest message: after more messages than its list holds, the last one shows. */
    @Test
    fun theRoomsChatShowsItsNewestMessage() {
        val (activity, chat, window) = openChat()
        for (i in 1..20) {
            window.findViewById<EditText>(R.id.inputTextView).setText("Message $i")
            ShownViews.tap(activity, window.findViewById<View>(R.id.sendButton))
        }
        val shown = { ShownViews.find(window, "Message 20")?.getGlobalVisibleRect(android.graphics.Rect()) == true }
        StartApp.settle(activity) { shown() }
        assertTrue(shown())
    }

    /** Credentials that the calls service refuses: the login fails and the room shows its session error. */
    @Test
    fun refusedCredentialsEndOnTheSessionError() {
        credentials("""{"name":"patient-5001","password":"wrong","displayName":"Ivan Petrov"}""")
        val activity = openRoom(::sessionError)
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.second.toString(), activity.findViewById<View>(R.id.telemedSessionErrorView).isShown)
        assertTrue(screen.second.toString(), screen.second.contains(activity.getString(R.string.telemed_error_session)))
        val room = StartApp.shownFragments(activity).last() as TelemedRoomFragment
        assertEquals(null, room.viewModel.getCallManager().currentCall)

        // The chat button opens the room's chat over it (ChatFragment); with no call it has no messages and says where they
        // will appear.
        ShownViews.tap(activity, R.id.chatButton)
        val chat = room.childFragmentManager.findFragmentByTag("ChatFragment_TAG") as DialogFragment
        assertTrue(chat.isResumed)
        assertTrue(ShownViews.find(chat.requireDialog().window!!.decorView, "Здесь появится ваша переписка с врачом") != null)
    }

    /**
     * The room's question button opens the telemed instructions (InstructionsDialogFragment), loaded for the visit's type
     * (config/appointmentInstructions/{name}); an instruction opens its points (InstructionDetailDialogFragment).
     */
    @Test
    fun theQuestionButtonOpensTheInstructions() {
        credentials("""{"name":"patient-5001","password":"wrong","displayName":"Ivan Petrov"}""")
        val activity = openRoom(::sessionError)
        val room = StartApp.shownFragments(activity).last()
        ShownViews.tap(activity, R.id.quesionButton)
        val instructions = room.childFragmentManager.findFragmentByTag("InstructionsDialogFragment_TAG") as InstructionsDialogFragment
        StartApp.settle(activity) { ShownViews.find(instructions.requireView(), "Before the call") != null }
        val calls = StartApp.backendCalls().map { it.method + " " + it.path }
        assertTrue(calls.toString(), calls.contains("GET /config/appointmentInstructions/Online%20therapist%20consultation"))
        var row: View = ShownViews.find(instructions.requireView(), "Before the call")!!
        while (!row.isClickable) row = row.parent as View
        ShownViews.tap(activity, row)
        StartApp.settle(activity) { instructions.childFragmentManager.findFragmentByTag("InstructionDetailDialogFragment_TAG")?.isResumed == true }
        val detail = instructions.childFragmentManager.findFragmentByTag("InstructionDetailDialogFragment_TAG") as InstructionDetailDialogFragment
        StartApp.settle(activity) { ShownViews.find(detail.requireView(), "Check that the microphone works") != null }
        assertTrue(ShownViews.find(detail.requireView(), "Check that the microphone works") != null)
        // Each dialog's close button closes it.
        ShownViews.tap(activity, detail.requireView().findViewById<View>(R.id.dismissChatDialogButton))
        assertTrue(!detail.isAdded)
        ShownViews.tap(activity, instructions.requireView().findViewById<View>(R.id.dismissChatDialogButton))
        assertTrue(!instructions.isAdded)
    }

    /**
     * In a connected call the room's upload button offers the file choice; a document picked on the device (here with a
     * Russian name) is uploaded to the room's consultation (file?slug=room-7004) under its name.
     */
    @Test
    fun aPickedDocumentIsUploadedToTheRoom() {
        Robolectric.setupContentProvider(RegistrationDocumentsTest.Documents::class.java, "h6.telemed.documents")
        credentials("""{"name":"patient-5001","password":"Call-2030","displayName":"Ivan Petrov"}""")
        val activity = openRoom()
        val room = StartApp.shownFragments(activity).last()
        ShownViews.tap(activity, R.id.uploadButton)
        ShownViews.tapInDialog(activity, room, "BottomSheetListDialogFragment_TAG", activity.getString(R.string.attach_file_type_file))
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://h6.telemed.documents/Анализ крови.jpg")))
        StartApp.settle(activity) { StartApp.backendCalls().any { it.method == "POST" && it.path == "/file?slug=room-7004" } }
        assertTrue(StartApp.sentBody("file"), StartApp.sentBody("file").contains("filename=\"Анализ крови.jpg\""))
    }
}
