/*
 * Runs the screen of a telemedicine session: it reads the room arguments, asks for microphone or
 * camera-and-microphone permission, and then starts the call through the view model as audio-only
 * or as video with audio. One observer of callViewStateLiveData drives the layout, switching
 * between the doctor card, the local and remote video renderers and the error view, and it opens
 * the end screen when the call disconnects. Chat, instructions, the upload sheet and the info
 * dialogs are child fragments found or added under fixed tags, and their answers come back through
 * the listener methods, keyed by request code. viewModel and doctorPhotoDelegate are lateinit and
 * must be set before onViewCreated runs.
 */
package ru.syrivel.lk.telemed.room.view

import android.Manifest
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.hardware.VideoQuality
import renrerel.kotlin.fragment.hasPermission
import renrerel.kotlin.fragment.runOrToastError
import org.webrtc.SurfaceViewRenderer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetCellArgument
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.widget.ZeroDataView
import ru.syrivel.lk.telemed.chat.view.ChatFragment
import ru.syrivel.lk.telemed.chat.view.args.ChatArguments
import ru.syrivel.lk.telemed.chat.view.custom.UploadingStateView
import ru.syrivel.lk.telemed.end.view.args.TelemedEndArguments
import ru.syrivel.lk.telemed.room.model.CallViewState
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments
import ru.syrivel.lk.telemed.room.view.custom.CheckableImageView
import ru.syrivel.lk.telemed.room.view.custom.PercentFrameLayout
import ru.syrivel.lk.telemed.room.view.custom.TelemedBottombar
import unnamed.ActivityPermissionRequester
import unnamed.CameraSwitchClickListener
import unnamed.DoctorPhotoLoader
import unnamed.DocumentPicker
import unnamed.MediaFileUtils
import unnamed.PermissionRequestDelegate
import unnamed.BooleanResultCallback
import unnamed.SpannableActionData
import unnamed.SpeakerRoutingTask
import unnamed.UriPickerDelegate
import unnamed.dialPhone
import unnamed.ViewUtils
import unnamed.openAppSettings
import unnamed.prepareDialogTransaction
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.showDefaultCloseDialog
import unnamed.showInfoDialog

/**
 * Bundle key under which the pending camera URI survives a saved instance state, so a photo result
 * that arrives after the fragment is recreated can still find its file.
 */
private const val STATE_PENDING_PHOTO_URI = "pending_photo_uri"

class TelemedRoomFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener, ChatFragment.Listener,
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    /**
     * Must be assigned before onViewCreated, which observes its live data and starts the call;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TelemedRoomViewModel

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    /**
     * URI handed to the camera for a new photo; it is set when the capture starts, read by the
     * camera callback and cleared there whether or not a photo was taken.
     */
    private var pendingPhotoUri: Uri? = null

    /**
     * Set once the first remote video for an outgoing video call has gone through
     * viewModel.withToggledVideo, so later CreateRemoteVideoView states show the remote video
     * directly; CallDisconnected and FatalError reset it.
     */
    private var remoteVideoShown = false

    /**
     * Created on first use and not synchronized, so it is read only from the main thread; the !!
     * makes a missing argument fail at that first read rather than later.
     */
    private val roomArguments: TelemedRoomArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<TelemedRoomArguments>("TelemedRoomFragment_ARG_KEY")!!
    }

    override val layoutResId = R.layout.fragment_telemed_room

    @JvmField
    var cameraFacing = 1

    /**
     * A null URI (nothing picked) is ignored; any picked file goes straight to the view model for
     * upload.
     */
    private val documentPicker by DocumentPicker(this) { uri ->
        uri?.let { viewModel.handleFileFromStorage(it) }
    }

    /**
     * Locks the camera in the view model before capture starts; onCameraResult releases the lock
     * only if it is still held, so an extra result call does no harm.
     */
    override fun onCameraLaunch() {
        viewModel.lockCamera()
    }

    override fun onCameraResult() {
        if (viewModel.isCameraLocked) {
            viewModel.unlockCamera()
        }
    }

    /**
     * hasPhoto is compared with true, so a null or false result skips the upload, yet the pending
     * URI is cleared and the camera unlocked in all three cases.
     */
    val camera by UriPickerDelegate(this) { hasPhoto ->
        if (hasPhoto == true) {
            // pendingPhotoUri is set in takePicture when capture starts, or restored in onCreate
            // after recreation, so it is expected to be non-null here.
            viewModel.handleFileFromStorage(pendingPhotoUri!!)
        }
        pendingPhotoUri = null
        onCameraResult()
    }

    /**
     * Runs its block only after CAMERA permission is granted; the block locks the camera, creates
     * the target image URI and keeps it for the camera callback.
     */
    private val takePicture by ActivityPermissionRequester(
        this,
        Manifest.permission.CAMERA,
        BooleanResultCallback(null) {
            onCameraLaunch()
            val uri = MediaFileUtils.createImageUri(this)
            runOrToastError(TelemedRoomFragmentTakePictureUri(this, uri))
            pendingPhotoUri = uri
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the URI only when one was saved; a fresh start leaves it null.
        savedInstanceState?.getParcelable<Uri>(STATE_PENDING_PHOTO_URI)?.let { pendingPhotoUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PENDING_PHOTO_URI, pendingPhotoUri)
    }

    /**
     * The bottom navigation is hidden while this screen is resumed and shown again in onPause, so
     * other screens get it back even when this one stays on the back stack.
     */
    override fun onResume() {
        super.onResume()

        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(false)
    }

    override fun onPause() {
        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(true)

        super.onPause()
    }

    /**
     * Permission flow for audio-only calls: once RECORD_AUDIO is granted the view model starts the
     * call with audio only.
     */
    private val withAudioPermissions by ActivityPermissionRequester(
        this,
        Manifest.permission.RECORD_AUDIO,
        BooleanResultCallback(TelemedRoomFragmentWithAudioPermissions2(this)) { viewModel.initWithAudio() },
    )

    /**
     * Both permissions needed for video; onViewCreated checks them all before deciding whether to
     * start at once or to ask the user.
     */
    internal val mediaPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    private val initWithVideoAndAudio by PermissionRequestDelegate(
        this,
        mediaPermissions,
        PermissionResultHandler { viewModel.initWithVideoAndAudio() },
    )

    /**
     * Used only when turning the camera on; once both permissions are granted it reads the camera
     * button again and sends the inverted state, the same step onCameraToggle does directly when
     * turning the camera off.
     */
    internal val enableCamera by PermissionRequestDelegate(
        this,
        mediaPermissions,
        PermissionResultHandler {
            val cameraButton = requireView().findViewById<CheckableImageView>(R.id.cameraButton)
            val state = !cameraButton.isChecked
            viewModel.toggleVideo(state)
            viewModel.trackTelemedVideoSelect(state)
        },
    )

    /**
     * Computed once from the arguments and reused each time the doctor card is shown.
     */
    private val doctorSpecialities by lazy { joinDoctorSpecialities(roomArguments.speciality) }

    /**
     * Request codes tell apart the info dialogs, since every dialog answer arrives in
     * onPositiveClick or onNegativeClick with only its code.
     */
    companion object {

        private const val INFO_DIALOG_LOG_OUT_CONFIRMATION_REQUEST_CODE = 10
        private const val INFO_DIALOG_ENABLE_VIDEO_PERMISSION_REQUEST_CODE = 4001
        private const val INFO_DIALOG_REJECT_VIDEO_AND_AUDIO_PERMISSION_REQUEST_CODE = 4002
        private const val ALLOW_AUDIO_PERMISSION_REQUEST_CODE = 5002
        private const val INFO_DIALOG_REJECT_AUDIO_AND_VIDEO_PERMISSION_REQUEST_CODE = 5001
        private const val INFO_DIALOG_END_SESSION_REQUEST_CODE = 6000
        private const val INFO_DIALOG_END_SESSION_REQUEST_CODE_EXIT = 6001

    }

    /**
     * Turns a multi-permission result into either the given action or an explanation dialog; the
     * action runs only when every requested permission was granted.
     */
    inner class PermissionResultHandler(private val callback: () -> Unit) :
        ActivityResultCallback<Map<String, Boolean>> {

        override fun onActivityResult(permissions: Map<String, Boolean>?) {
            // A null result map is ignored. An empty map passes the all check, so the callback
            // runs in that case.
            permissions ?: return

            // When some permissions are denied, camera denial takes precedence over microphone
            // denial, so with both denied only the video dialog is shown.
            if (permissions.values.all { it }) {
                callback()
            } else {
                if (permissions[Manifest.permission.CAMERA] == false) {
                    showInfoDialog(
                        INFO_DIALOG_REJECT_VIDEO_AND_AUDIO_PERMISSION_REQUEST_CODE,
                        R.string.video_permission_title,
                        R.string.video_permission_denied_content,
                        null,
                        R.string.allow,
                        R.string.deny,
                    )
                } else if (permissions[Manifest.permission.RECORD_AUDIO] == false) {
                    showAudioPermissionDenied()
                } else if (permissions.none { it.value }) {
                    showInfoDialog(
                        INFO_DIALOG_REJECT_AUDIO_AND_VIDEO_PERMISSION_REQUEST_CODE,
                        R.string.audio_and_video_permission_denied,
                        R.string.audio_and_video_permission_denied_content,
                        null,
                        R.string.allow,
                        R.string.deny,
                    )
                }
            }
        }
    }

    internal fun showAudioPermissionDenied() {
        showInfoDialog(
            ALLOW_AUDIO_PERMISSION_REQUEST_CODE,
            R.string.audio_permission_denied,
            R.string.audio_permission_denied_content,
            null,
            R.string.allow,
            R.string.deny,
        )
    }

    /**
     * Positive buttons either retry the video permission request or, on the denial dialogs, open
     * the app's system settings page so the permission can be changed there.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            INFO_DIALOG_LOG_OUT_CONFIRMATION_REQUEST_CODE -> {
                viewModel.stopCall()
                exitRoom()
            }
            INFO_DIALOG_ENABLE_VIDEO_PERMISSION_REQUEST_CODE -> {
                initWithVideoAndAudio.launch()
            }
            INFO_DIALOG_REJECT_AUDIO_AND_VIDEO_PERMISSION_REQUEST_CODE -> {
                requireContext().openAppSettings()
            }
            INFO_DIALOG_REJECT_VIDEO_AND_AUDIO_PERMISSION_REQUEST_CODE -> {
                requireContext().openAppSettings()
            }
            ALLOW_AUDIO_PERMISSION_REQUEST_CODE -> {
                requireContext().openAppSettings()
            }
        }
    }

    /**
     * In showEndSessionDialog the negative button carries the telemed_end_session_yes text, so the
     * session is ended here, on the negative answer.
     */
    override fun onNegativeClick(requestCode: Int) {
        if (requestCode == INFO_DIALOG_END_SESSION_REQUEST_CODE) {
            viewModel.trackTelemedQuit()

            // With a live call only stopCall runs and no screen is opened here; with no call the
            // connections are closed and the end screen opens at once.
            if (viewModel.getCallManager().currentCall != null) {
                viewModel.stopCall()
            } else {
                viewModel.closeAllConnections()
                openEndScreen()
            }
        } else if (requestCode == INFO_DIALOG_END_SESSION_REQUEST_CODE_EXIT) {
            viewModel.trackTelemedQuit()
            viewModel.stopCall()
            exitRoom()
        }
    }

    override fun onDismissed(resultCode: Int) {
    }

    override fun onDismissed() {
    }

    /**
     * Answer from the upload bottom sheet opened by uploadButtonClick; cells of other types are
     * ignored.
     */
    override fun onCellSelected(cellArgument: BottomSheetCellArgument) {
        when (cellArgument) {
            is UploadFileBottomSheetCellArgument -> {
                when (cellArgument.type) {
                    // The camera path goes through takePicture, which first asks for CAMERA
                    // permission; the media and file paths use the document picker, with the media
                    // path limited to DocumentPicker.MEDIA_MIME_TYPES.
                    UploadFileBottomSheetArgumentType.CAMERA -> takePicture.launch()
                    UploadFileBottomSheetArgumentType.MEDIA -> documentPicker.launcher.launch(DocumentPicker.MEDIA_MIME_TYPES)
                    UploadFileBottomSheetArgumentType.FILE -> documentPicker.launch()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden here as well as in onResume, so the navigation bar is already gone while the view
        // is being built.
        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(false)
        Melbevex.getCameraManager(requireContext())
            .setCamera(cameraFacing, VideoQuality.VIDEO_QUALITY_HIGH)
        // SpeakerRoutingTask is posted to run one second after the view is created.
        view.postDelayed(SpeakerRoutingTask(), 1000)
        val telemedBottomsSheetLayout =
            BottomSheetBehavior.from(requireView().findViewById<TelemedBottombar>(R.id.telemedBottombar))
        // The bottom bar starts fully expanded; only a FatalError makes it hideable and hides it.
        telemedBottomsSheetLayout.state = BottomSheetBehavior.STATE_EXPANDED

        requireView().findViewById<AppCompatImageButton>(R.id.returnButton).setOnClick {
            showEndSessionDialog(false)
        }
        requireView().findViewById<AppCompatImageButton>(R.id.quesionButton).setOnClick {
            showInstructions()
        }
        // Places the local preview surface above the remote video surface, since both are
        // SurfaceViews and would otherwise compete for the same layer.
        requireView().findViewById<SurfaceViewRenderer>(R.id.localVideoView)
            .setZOrderMediaOverlay(true)

        val container =
            requireView().findViewById<PercentFrameLayout>(R.id.localVideoViewParent)
        container.leftPercent = 75
        container.topPercent = 1
        container.widthPercent = 23
        container.heightPercent = 23
        container.inset = 0
        requireView().findViewById<AppCompatImageView>(R.id.cameraSwitch)
            .setOnClickListener(CameraSwitchClickListener(this))
        // Single switch for all call states; states arriving while the fragment is not added or
        // not visible are dropped, so requireView() below does not meet a detached fragment.
        viewModel.callViewStateLiveData.observe(
            viewLifecycleOwner,
            Observer<CallViewState?> { viewState ->
                if (viewState == null || !isVisible || !isAdded) {
                    return@Observer
                }
                when (viewState) {
                    is CallViewState.CreateLocalVideoView -> {
                        viewModel.localVideoViewCreated(
                            requireView().findViewById(R.id.localVideoView)
                        )
                        requireView().findViewById<PercentFrameLayout>(R.id.localVideoViewParent).setVisible()
                    }
                    is CallViewState.RemoveLocalVideoView -> removeLocalVideo()
                    is CallViewState.CreateRemoteVideoView -> {
                        // The direct path is taken for incoming calls, for any remote video after
                        // the first, or when local video is off; otherwise the flag is set first
                        // and the helper is handed to viewModel.withToggledVideo.
                        if (viewModel.isIncomingCall || remoteVideoShown || !viewModel.isVideoEnabled) {
                            showRemoteVideo()
                        } else {
                            remoteVideoShown = true
                            viewModel.withToggledVideo(TelemedRoomFragmentShowRemoteVideoView1(this))
                        }
                    }
                    is CallViewState.RemoveRemoteVideoView -> removeRemoteVideo()
                    is CallViewState.CallDisconnected -> {
                        removeLocalVideo()
                        removeRemoteVideo()
                        openEndScreen()
                        remoteVideoShown = false
                    }
                    is CallViewState.EndpointAdded -> {
                    }
                    is CallViewState.CallConnected -> {
                        // If remote video already arrived before the connect state, it stays on
                        // screen; otherwise the doctor card replaces the launch stub.
                        if (requireView().findViewById<SurfaceViewRenderer>(R.id.remoteVideoView).visibility != View.VISIBLE) {
                            showDoctorInfo()
                            requireView().findViewById<View>(R.id.telemedLaunchStub).setGone()
                        }
                        // The camera, microphone and speaker buttons get their click handlers only
                        // once the call is connected, so earlier taps do nothing through this
                        // code.
                        requireView().findViewById<CheckableImageView>(R.id.cameraButton).setOnClick {
                            onCameraToggle()
                        }
                        requireView().findViewById<CheckableImageView>(R.id.microphoneButton).setOnClick {
                            TelemedRoomFragmentSetupButtonListeners2(this).invoke()
                        }
                        requireView().findViewById<CheckableImageView>(R.id.speakerButton).setOnClick {
                            TelemedRoomFragmentSetupButtonListeners3(this).invoke()
                        }
                    }
                    is CallViewState.Error -> {
                        // The quit event is tracked before the close dialog, which receives the
                        // error code from the state.
                        viewModel.trackTelemedQuit()
                        showDefaultCloseDialog(
                            viewState.code,
                            getString(R.string.error_occurred),
                            viewState.error
                        )
                    }
                    is CallViewState.LocalVideoError -> {
                        // A local video failure removes only the preview; the remote side and the
                        // call stay as they are.
                        removeLocalVideo()
                        showDefaultCloseDialog(
                            viewState.code,
                            getString(R.string.error_occurred),
                            viewState.error
                        )
                    }
                    is CallViewState.FatalError -> {
                        removeLocalVideo()
                        removeRemoteVideo()

                        remoteVideoShown = false

                        val data = viewState.feedbackPhone
                        val telemedBottomsSheetLayout =
                            BottomSheetBehavior.from(requireView().findViewById<TelemedBottombar>(R.id.telemedBottombar))
                        // A bottom sheet can only enter STATE_HIDDEN when it is hideable, so that
                        // flag is set first; otherwise hiding the bar would fail.
                        telemedBottomsSheetLayout.isHideable = true
                        telemedBottomsSheetLayout.state = BottomSheetBehavior.STATE_HIDDEN

                        requireView().findViewById<View>(R.id.telemedLaunchStub).setGone()
                        // The error view replaces both the launch stub and the doctor card, and
                        // its text gets two tappable spans: the feedback phone from the state, and
                        // a link that dials viewModel.servicePhone.
                        requireView().findViewById<ZeroDataView>(R.id.telemedSessionErrorView).setVisible()
                        requireView().findViewById<View>(R.id.telemedDoctorLayout).setGone()
                        requireView().findViewById<ZeroDataView>(R.id.telemedSessionErrorView)
                            .setContent(
                                R.drawable.ic_zero_data_unspecified,
                                R.string.telemed_error_session,
                                R.string.telemed_error_session_text_pattern,
                                null,
                                null,
                                arrayListOf(
                                    SpannableActionData(
                                        data,
                                        TelemedRoomFragmentCreateSpannableActions1(this, data),
                                        R.string.phone_number_pattern
                                    ),
                                    SpannableActionData(
                                        getString(R.string.telemed_error_session_text_feedback_pattern),
                                        { requireContext().dialPhone(viewModel.servicePhone) },
                                        null
                                    ),
                                )
                            )
                    }
                    CallViewState.CallAudioStarted -> Unit
                }
            }
        )

        // Keeps the camera and microphone button check marks in line with the view model; null
        // values leave the buttons unchanged.
        viewModel.cameraState.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                requireView().findViewById<CheckableImageView>(R.id.cameraButton)
                    .isChecked = state
            }
        })

        viewModel.microphoneState.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                requireView().findViewById<CheckableImageView>(R.id.microphoneButton)
                    .isChecked = state
            }
        })

        // For video calls with both permissions already granted the call starts at once; if the
        // system advises a rationale for CAMERA, an explaining dialog comes first and its positive
        // answer launches the request; otherwise the request is launched directly.
        if (roomArguments.isVideoCall) {
            if (mediaPermissions.all { hasPermission(it) }) {
                viewModel.initWithVideoAndAudio()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showInfoDialog(
                    INFO_DIALOG_ENABLE_VIDEO_PERMISSION_REQUEST_CODE,
                    R.string.video_permission_title,
                    R.string.empty,
                    null,
                    R.string.allow,
                    R.string.deny,
                )
            } else {
                initWithVideoAndAudio.launch()
            }
        } else {
            withAudioPermissions.launch()
        }

        // Reuses the chat fragment if one is already registered under its tag and adds it only
        // when not yet added, so repeated taps never stack copies; the analytics event and the
        // click flag are still sent on every tap.
        requireView().findViewById<AppCompatImageButton>(R.id.chatButton).setOnClick {
            val fragmentManager = childFragmentManager
            val arguments = ChatArguments(roomArguments.telemedLink)

            val dialog: Fragment =
                fragmentManager.findFragmentByTag("ChatFragment_TAG") ?: ChatFragment::class.java.newInstance()

            if (dialog is DialogFragment && !dialog.isAdded) {
                prepareDialogTransaction(
                    dialog,
                    bundleOf("ChatFragment_ARG_KEY" to arguments),
                    fragmentManager,
                )
                    .add(dialog, "ChatFragment_TAG")
                    .commit()
            }
            viewModel.trackOpenChat()
            viewModel.getChatButtonClickEvent().value = true
        }

        // The unread indicator is shown for true and gone for false; null is ignored.
        viewModel.newMessageState().observe(viewLifecycleOwner, Observer<Boolean> { isEnabled ->
            if (isEnabled != null) {
                requireView().findViewById<AppCompatImageView>(R.id.chatIndicator).also {
                    it.setVisibleOrGone(isEnabled)
                }
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.callButton).setOnClick {
            requireContext().dialPhone(viewModel.servicePhone)
        }

        requireView().findViewById<AppCompatButton>(R.id.faqButton).setOnClick {
            showInstructions()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.uploadButton).setOnClick {
            uploadButtonClick()
        }

        val uploadingStateView = requireView().findViewById<UploadingStateView>(R.id.uploadinsStateView)
        // Upload progress from the view model is rendered by the uploading state view through this
        // observer.
        viewModel.uploadingStateLiveData.observe(viewLifecycleOwner, UploadingStateObserver<Unit>(uploadingStateView))
    }

    /**
     * Builds the file source sheet from the upload cell types; the user's choice returns through
     * onCellSelected, since this fragment is the cell listener.
     */
    private fun uploadButtonClick() {
        val fragmentManager = childFragmentManager
        val arguments = BottomSheetListDialogArguments(
            getString(R.string.file_bottom_sheet_title),
            UploadFileBottomSheetArgumentType.createCellArguments(requireContext()),
        )
        val dialog: Fragment = fragmentManager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
            ?: BottomSheetListDialogFragment::class.java.newInstance()

        if (dialog is DialogFragment && !dialog.isAdded) {
            prepareDialogTransaction(
                dialog,
                bundleOf("BottomSheetListDialogFragment_ARG_KEY" to arguments),
                fragmentManager,
            )
                .add(dialog, "BottomSheetListDialogFragment_TAG")
                .commit()
        }
    }

    /**
     * The FAQ type records whether the help was opened during a call or while waiting, decided by
     * whether the call manager holds a current call at that moment.
     */
    internal fun showInstructions() {
        val faqType = if (viewModel.getCallManager().currentCall != null) {
            AnalyticsEventsFactory.TelemedFaqTypes.CALL
        } else {
            AnalyticsEventsFactory.TelemedFaqTypes.WAITING_ROOM
        }
        val fragmentManager = childFragmentManager
        val arguments = InstructionsArguments(
            roomArguments.appointmentTypeName,
            InstructionsType.TELEMED,
            true,
            faqType,
        )
        val dialog: Fragment = fragmentManager.findFragmentByTag("InstructionsDialogFragment_TAG")
            ?: InstructionsDialogFragment::class.java.newInstance()

        if (dialog is DialogFragment && !dialog.isAdded) {
            prepareDialogTransaction(
                dialog,
                bundleOf("InstructionsDialogFragment_ARG_KEY" to arguments),
                fragmentManager,
            )
                .add(dialog, "InstructionsDialogFragment_TAG")
                .commit()
        }
    }

    /**
     * exitFromApp only picks the request code, which decides in onNegativeClick whether ending the
     * session leaves the room or goes on to the end screen.
     */
    private fun showEndSessionDialog(exitFromApp: Boolean) {
        val requestCode = if (exitFromApp) {
            INFO_DIALOG_END_SESSION_REQUEST_CODE_EXIT
        } else {
            INFO_DIALOG_END_SESSION_REQUEST_CODE
        }
        val positiveText = getString(R.string.telemed_end_session_no)
        val negativeText = getString(R.string.telemed_end_session_yes)
        val description = getString(R.string.telemed_end_session_text)
        val arguments = InfoDialogArguments(
            description,
            "",
            null,
            false,
            false,
            positiveText,
            negativeText,
            requestCode,
        )
        val fragmentManager = childFragmentManager
        val dialog: Fragment = fragmentManager.findFragmentByTag("InfoDialogFragment_TAG")
            ?: InfoDialogFragment::class.java.newInstance()

        // Like the other child dialogs, it is added only if the tag lookup did not find one
        // already showing.
        if (dialog is DialogFragment && !dialog.isAdded) {
            prepareDialogTransaction(
                dialog,
                bundleOf("InfoDialogFragment_ARG_KEY" to arguments),
                fragmentManager,
            )
                .add(dialog, "InfoDialogFragment_TAG")
                .commit()
        }
    }

    /**
     * The new state is the inverse of the button's check mark; turning video on goes through the
     * permission flow in enableCamera, while turning it off needs no permission and applies at
     * once.
     */
    private fun onCameraToggle() {
        val state = !requireView().findViewById<CheckableImageView>(R.id.cameraButton).isChecked
        if (state) {
            enableCamera.launch()
        } else {
            viewModel.toggleVideo(state)
            viewModel.trackTelemedVideoSelect(state)
        }
    }

    private fun onMicrophoneToggle() {
        val state = !requireView().findViewById<CheckableImageView>(R.id.microphoneButton).isChecked
        viewModel.toggleAudio(state)
    }

    private fun onSpeakerToggle() {
        val state = !requireView().findViewById<CheckableImageView>(R.id.speakerButton).isChecked
        viewModel.toggleSpeaker(state)
    }

    /**
     * Fills the doctor card from the room arguments and starts the background drawable only when
     * it is an Animatable; other drawables are left as they are.
     */
    private fun showDoctorInfo() {
        requireView().findViewById<View>(R.id.telemedDoctorLayout).setVisible()
        requireView().findViewById<AppCompatTextView>(R.id.doctorNameTextView).text =
            roomArguments.doctorName
        requireView().findViewById<AppCompatTextView>(R.id.doctorSpecialityTextView).text =
            doctorSpecialities
        doctorPhotoDelegate.loadPhoto(
            photoUrl = roomArguments.doctorPhotoUrl,
            imageView = requireView().findViewById(R.id.doctorPhotoImageView)
        )
        (requireView().findViewById<AppCompatImageView>(R.id.doctorBackgroundCallImageView)
            .drawable as? Animatable)?.start()
    }

    /**
     * Restores the bottom navigation before leaving, since onPause may run only after navigation
     * has begun.
     */
    private fun exitRoom() {
        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(true)

        findNavController().navigateUp()
    }

    /**
     * Hides the doctor card and launch stub, shows the remote renderer and hands it to the view
     * model to attach the stream.
     */
    internal fun showRemoteVideo() {
        requireView().findViewById<View>(R.id.telemedDoctorLayout).setGone()
        requireView().findViewById<View>(R.id.telemedLaunchStub).setGone()
        requireView().findViewById<SurfaceViewRenderer>(R.id.remoteVideoView)
            .also { it.setVisible() }.let { viewModel.remoteVideoViewCreated(it) }
    }

    /**
     * After hiding the remote renderer the doctor card is shown again, so the screen never goes
     * blank, and the renderer is then handed back to the view model.
     */
    private fun removeRemoteVideo() {
        requireView().findViewById<SurfaceViewRenderer>(R.id.remoteVideoView)
            .also { it.setGone() }.also {
                showDoctorInfo()
            }.let { viewModel.remoteVideoViewRemoved(it) }
    }

    /**
     * Hides the preview container and tells the view model to release the local renderer inside
     * it.
     */
    private fun removeLocalVideo() {
        requireView().findViewById<PercentFrameLayout>(R.id.localVideoViewParent)
            .also { it.setGone() }
            .let { viewModel.localVideoViewRemoved(requireView().findViewById(R.id.localVideoView)) }
    }

    /**
     * Copies the room arguments and the view model's service phone into the end screen arguments
     * and navigates there through the room-to-end action.
     */
    private fun openEndScreen() {
        val args = TelemedEndArguments(
            doctorPhotoUrl = roomArguments.doctorPhotoUrl,
            doctorName = roomArguments.doctorName,
            speciality = roomArguments.speciality,
            appointmentTimestamp = roomArguments.appointmentId,
            appointmentDate = roomArguments.appointmentDate,
            appointmentTime = roomArguments.doctorId,
            appointmentTypeName = roomArguments.appointmentTypeName,
            telemedLink = roomArguments.telemedLink,
            isVideoCall = roomArguments.isVideoCall,
            servicePhone = viewModel.servicePhone
        )
        findNavController()
            .navigate(
                R.id.action_telemed_room_to_telemed_end,
                bundleOf("TelemedEndFragment_ARG_KEY" to args),
                null,
                null
            )
    }

    /**
     * Always returns true: after an Error or FatalError state it leaves the room directly, and in
     * any other state it asks for confirmation with the exit request code.
     */
    override fun isLoading(): Boolean {
        if (viewModel.callViewStateLiveData.value is CallViewState.Error || viewModel.callViewStateLiveData.value is CallViewState.FatalError) {
            exitRoom()
        } else {
            showEndSessionDialog(true)
        }
        return true
    }
}
