/*
 * Shows a list of telemedicine communication types and, once one is picked, asks for the needed
 * permissions before opening the room screen. The adapter is created in onViewCreated and is then
 * fed by the view model's state in onActivityCreated, so that order is required. A click stores
 * roomArguments, built from this screen's arguments plus the chosen mode. navigateToRoom later
 * reads them to log an analytics event and to build the navigation bundle. Info dialogs send their
 * positive button back through request codes, either to relaunch a permission request or to open
 * app settings.
 */
package ru.syrivel.lk.telemed.communicationType.view

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_telemed_choose_communication_type.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.activity.results.permissions.MultiplePermissionRequired
import ru.syrivel.lk.common.activity.results.permissions.PermissionRequired
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.BooleanResultCallback
import unnamed.CommunicationTypeAdapter
import unnamed.PermissionResultConsumer
import unnamed.TelemedCommunicationTypeCell
import unnamed.argumentsBundleOf
import unnamed.TokenRetriever.getParcelableArgument as findParcelableArgument
import unnamed.launchIfPermitted
import unnamed.openAppSettings
import unnamed.requireNavController
import unnamed.showInfoDialog
import unnamed.setBackButtonVisible
import unnamed.trackEvent as logEvent

internal class CommunicationTypeChooseFragment :
    BaseFragment(),
    InfoDialogFragment.InfoDialogListener {

    override val layoutResId = R.layout.fragment_telemed_choose_communication_type

    /**
     * Must be assigned before onActivityCreated and before any click, since its state and
     * analytics are read there; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TelemedCommunicationTypeCell

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated reads it for the observer.
     */
    private lateinit var typeAdapter: CommunicationTypeAdapter

    // Аргументы экрана читаются из бандла по ключу с суффиксом _ARG_KEY
    private val chooseArguments by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use, which is the first click. A missing bundle or a null lookup makes
        // requireNotNull throw with the class name in the message, and a value of another type
        // fails the cast.
        requireNotNull(arguments?.let { findParcelableArgument(this, "_ARG_KEY", it) }) {
            "${CommunicationTypeChooseArguments::class.java.name} not found in bundle"
        } as CommunicationTypeChooseArguments
    }

    /**
     * Stays null until chooseCommunicationType runs. If it is still null, navigateToRoom logs
     * AUDIO and navigates with a null argument bundle.
     */
    private var roomArguments: TelemedRoomArguments? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding to viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself survives.
        viewModel.state.observe(viewLifecycleOwner, TypesObserver(typeAdapter))
    }

    fun navigateToRoom() {

        // A null roomArguments or isVideoCall = false both fall to AUDIO; only an explicit true
        // selects VIDEO.
        val eventType =
            if (roomArguments?.isVideoCall == true)
                AnalyticsEventsFactory.TelemedInitializingConnectionType.VIDEO
            else AnalyticsEventsFactory.TelemedInitializingConnectionType.AUDIO

        viewModel.analytics.logEvent(
            AnalyticsEvent(
                "telemed-initializing_connection-type_select",
                AnalyticsParams.of("Type", eventType.value)
            )
        )

        // The room screen's arguments are keyed "TelemedRoomFragment_ARG_KEY", so that key and
        // this bundle must stay in step with what the room screen reads.
        requireNavController().navigate(
            R.id.action_communicationTypeChoose_to_telemedRoomFragment,
            roomArguments?.let { argumentsBundleOf("TelemedRoomFragment_ARG_KEY" to it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setBackButtonVisible(true)
        }
        typeAdapter =
            CommunicationTypeAdapter(
                onItemClicked = this::chooseCommunicationType
            )

        cardsRecyclerView.apply {

            adapter = typeAdapter

            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun chooseCommunicationType(isVideoCall: Boolean) {
        // Built before any permission check, so every later path, including dialog callbacks, sees
        // the mode that was last chosen.
        roomArguments = TelemedRoomArguments(
            roomId = chooseArguments.roomId,
            doctorName = chooseArguments.doctorName,
            prompt = chooseArguments.prompt,
            appointmentId = chooseArguments.appointmentId,
            appointmentDate = chooseArguments.appointmentDate,
            appointmentTime = chooseArguments.appointmentTime,
            appointmentTypeName = chooseArguments.appointmentTypeName,
            telemedLink = chooseArguments.telemedLink,
            isVideoCall = isVideoCall
        )

        if (isVideoCall) {
            // If either camera or microphone needs a rationale, the rationale dialog is shown
            // first, and its positive button launches the request. Otherwise both permissions are
            // requested at once.
            if (permissions.any { shouldShowRequestPermissionRationale(it) }) {
                showInfoDialog(
                    listener = this,
                    requestCode = REQUEST_AUDIO_AND_VIDEO_PERMISSION_RATIONALE,
                    titleRes = R.string.audio_and_video_permission_title,
                    messageRes = R.string.empty, message = null, positiveButtonText = R.string.allow,
                    negativeButtonText = R.string.deny
                )
            } else withAudioAndVideo.let { it.launcher.launch(it.permissions) }
        } else launchIfPermitted(
            this,
            withAudio,
            ::showAudioPermissionRationaleDialog
        )
    }

    /**
     * Declared above withAudioAndVideo because property initializers run in source order. If moved
     * below it, the delegate would receive an uninitialized array.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Разрешения на камеру и аудио
     */
    private val withAudioAndVideo by MultiplePermissionRequired(
        fragment = this,
        permissions = permissions,
        onResult = PermissionResultConsumer(
            fragment = this
        )
    )

    private fun showAudioPermissionRationaleDialog() {
        showInfoDialog(
            listener = this,
            requestCode = REQUEST_AUDIO_PERMISSION_RATIONALE,
            titleRes = R.string.audio_permission_title,
            messageRes = R.string.empty,
            message = null,
            positiveButtonText = R.string.allow,
            negativeButtonText = R.string.deny
        )
    }

    private fun showAudioPermissionDeniedDialog() {
        showInfoDialog(
            listener = this,
            requestCode = REQUEST_AUDIO_PERMISSION_DENIED,
            titleRes = R.string.audio_permission_denied,
            messageRes = R.string.audio_permission_denied_content,
            message = null,
            positiveButtonText = R.string.allow,
            negativeButtonText = R.string.deny
        )
    }

    /**
     * On the audio-only path, a grant leads straight to navigateToRoom, while a denial shows the
     * dialog that offers app settings.
     */
    private val withAudio by PermissionRequired(
        activity = this,
        permission = Manifest.permission.RECORD_AUDIO,
        callback = BooleanResultCallback(
            onFalse = ::showAudioPermissionDeniedDialog,
            onTrue = { navigateToRoom() }
        )
    )

    /**
     * Maps each dialog's request code to its follow-up. Rationale dialogs relaunch the matching
     * permission request, and denied dialogs open the app's system settings.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            REQUEST_AUDIO_PERMISSION_DENIED -> requireContext().openAppSettings()
            REQUEST_AUDIO_AND_VIDEO_PERMISSION_DENIED -> requireContext().openAppSettings()
            REQUEST_AUDIO_PERMISSION_RATIONALE -> withAudio.launch()
            REQUEST_AUDIO_AND_VIDEO_PERMISSION_RATIONALE -> withAudioAndVideo.let { it.launcher.launch(it.permissions) }
        }
    }

    /**
     * Declining does nothing, so the user stays on the list and can pick again.
     */
    override fun onNegativeClick(requestCode: Int) {

    }

    /**
     * Dismissing has no effect, the same as declining.
     */
    override fun onDismissed(requestCode: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These codes tell the dialogs apart inside the shared listener methods, so each must be
     * unique. The 5xxx codes belong to the audio flow and the 4xxx codes to the audio-and-video
     * flow.
     */
    companion object {
        private const val REQUEST_AUDIO_PERMISSION_RATIONALE = 5001
        private const val REQUEST_AUDIO_PERMISSION_DENIED = 5002

        private const val REQUEST_AUDIO_AND_VIDEO_PERMISSION_RATIONALE = 4001
        private const val REQUEST_AUDIO_AND_VIDEO_PERMISSION_DENIED = 4002
    }

    class TypesObserver<T>(private val adapter: CommunicationTypeAdapter) : Observer<T> {

        /**
         * A null emission is ignored. Any other value is cast to a list of
         * CommunicationTypeElement and handed to the adapter for diffing.
         */
        override fun onChanged(value: T?) {
            value?.let {
                adapter.submitList(it as List<CommunicationTypeElement>)
            }
        }
    }
}
