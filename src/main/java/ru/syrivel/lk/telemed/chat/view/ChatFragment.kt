/*
 * A full-screen chat dialog for telemed that connects a message list, a text input, a send button
 * and an upload menu to the presenter held in `viewModel`. Messages from `messagesPipeline` go
 * into `ChatAdapter`, and the list then scrolls to the newest one. Both the upload button and taps
 * on failed messages open one shared bottom sheet, and the cell chosen there comes back through
 * `onCellSelected`. For the camera, the permission requester creates an image Uri and keeps it in
 * `pendingCameraUri`, and the camera result hands that Uri to the presenter.
 */
package ru.syrivel.lk.telemed.chat.view

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.internal.observers.LambdaObserver

import renrerel.kotlin.fragment.runOrToastError
import renrerel.kotlin.rx.disposeIfActive

import ru.avapeter.selfservice.R

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.telemed.chat.model.BottomSheetType
import ru.syrivel.lk.telemed.chat.model.MessageActionType
import ru.syrivel.lk.telemed.chat.view.adapter.ChatAdapter
import ru.syrivel.lk.telemed.chat.view.util.ErrorSendingBottomSheetCellArgument

import unnamed.BottomNavigationHost
import unnamed.UriPickerDelegate
import unnamed.DocumentPicker
import unnamed.PermissionCallbacks
import unnamed.ActivityPermissionRequester
import unnamed.MediaFileUtils
import unnamed.TelemedChatPresenter
import unnamed.addFragment
import unnamed.BundleFactory.createBundle as bundle
import unnamed.hideKeyboard
import unnamed.setOnClick
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog

/**
 * Bundle key under which `pendingCameraUri` is written in `onSaveInstanceState` and read back in
 * `onCreate`.
 */
private const val STATE_PENDING_PHOTO_URI = "pending_photo_uri"

class ChatFragment : BaseDialogAndroidXFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    override val layoutResId = R.layout.fragment_chat

    /**
     * Must be assigned from outside before `onViewCreated`, because that method, `onResume`,
     * `onDestroyView` and the picker callbacks all read it.
     */
    lateinit var viewModel: TelemedChatPresenter


    /**
     * A null Uri from the picker is ignored, and only a chosen file reaches the presenter.
     */
    private val documentPicker by DocumentPicker(this) { uri ->
        if (uri != null) viewModel.handleFileFromStorage(uri)
    }

    /**
     * Holds the camera target between launch and result, and is saved with the instance state so
     * it survives recreation while the camera app is open.
     */
    private var pendingCameraUri: Uri? = null
    private val camera by UriPickerDelegate(this) { take ->
        if (take == true) {
            // The permission callback has already stored the Uri by the time this asynchronous
            // result arrives, or `onCreate` has restored it.
            viewModel.handleFileFromStorage(pendingCameraUri!!)
        }
        // Cleared whether or not a photo was taken, so a later result cannot reuse an old Uri.
        pendingCameraUri = null
        listener?.onCameraResult()
    }

    /**
     * Wraps the camera launch behind the CAMERA permission. Its callback tells the listener, makes
     * a new image Uri, launches the camera with it and records it.
     */
    private val takePicture by ActivityPermissionRequester(
        this,
        Manifest.permission.CAMERA,
        PermissionCallbacks(null) {
            listener?.onCameraLaunch()

            val uri = MediaFileUtils.createImageUri(this)
            runOrToastError {
                camera.launch(uri)
            }
            pendingCameraUri = uri
        }
    )

    /**
     * Taken from the parent fragment in `onAttach` and cleared in `onDetach`. It stays null when
     * the parent does not implement `Listener`, which is why every call uses `?.`.
     */
    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Hide the bottom navigation of the nearest enclosing host fragment
        var parent: Fragment? = parentFragment
        var navigationHost: BottomNavigationHost? = null
        // Walks up the parent chain and stops at the first `BottomNavigationHost`. If no ancestor
        // is one, nothing is hidden.
        while (parent != null) {
            if (parent is BottomNavigationHost) {
                navigationHost = parent
                break
            }
            parent = parent.parentFragment
        }
        navigationHost?.setBottomNavigationVisible(false)

        requireView().findViewById<View>(R.id.dialogToolbar)
            .findViewById<AppCompatTextView>(R.id.titleToolbar).text =
            getString((R.string.telemed_chat_title))

        requireView().findViewById<View>(R.id.dialogToolbar)
            .findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
            .setOnClick {
                // Reads the view through the nullable `view` first, then hides the keyboard from
                // both the input field and the dismiss button.
                if (this@ChatFragment.view?.findViewById<AppCompatEditText>(R.id.inputTextView) != null) {
                    requireView().findViewById<AppCompatEditText>(R.id.inputTextView)
                        .hideKeyboard()
                    requireView().findViewById<View>(R.id.dialogToolbar)
                        .findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
                        .hideKeyboard()
                }
                // Closing waits 50 ms, so it happens after the keyboard hide has been requested.
                requireView().postDelayed({
                    dismiss()
                }, 50)
            }

        requireView().findViewById<RecyclerView>(R.id.chat_recycler_view).apply {
            adapter = chatAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        requireView().findViewById<AppCompatImageButton>(R.id.sendButton)
            .setOnClick {
                requireView().findViewById<AppCompatEditText>(R.id.inputTextView)
                    .text
                    ?.let { t ->
                        if (t.isNotBlank()) viewModel.sendMessage(
                            id = null,
                            text = t.toString().trim(),
                            url = null
                        )
                        requireView().findViewById<AppCompatEditText>(R.id.inputTextView)
                            .setText("")
                    }
            }

        requireView().findViewById<AppCompatImageButton>(R.id.uploadButton2).setOnClick {
            // The analytics source is WAITING_ROOM when `conversationState.delegate` is null and
            // CALL otherwise.
            viewModel.eventTracker.setListener(
                AnalyticsEventsFactory.telemedFileUploadSelect(
                    uploadSource = AnalyticsEventsFactory.TelemedFileUploadSelect.BOTTOM_BAR,
                    source = if (viewModel.chatRepository.conversationState.delegate == null)
                        AnalyticsEventsFactory.TelemedSelectSource.WAITING_ROOM
                    else AnalyticsEventsFactory.TelemedSelectSource.CALL,
                )
            )
            // The sheet type is set before `showBottomSheet` asks the presenter for its arguments.
            viewModel.getBottomSheetType().value = BottomSheetType.UPLOADING
            showBottomSheet(
                timeStamp = null,
                message = null,
                uri = null
            )
        }

        // Disposes any earlier subscription so that a recreated view does not leave two observers
        // writing the draft. `skipInitialValue` keeps the binding from pushing the field's current
        // text into the draft at subscribe time.
        textSubscription?.disposeIfActive()
        textSubscription =
            requireView().findViewById<AppCompatEditText>(R.id.inputTextView).textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .subscribe {
                    viewModel.chatRepository.messageDraft.setValue(it)
                } as LambdaObserver<String>

        // Null lists are skipped. The scroll targets the last index, so for 5 items it goes to
        // position 4.
        viewModel.messagesPipeline.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                // The scroll waits for the list's commit: its diff may end after the next layout.
                chatAdapter.setItems(t) {
                    view?.findViewById<RecyclerView>(R.id.chat_recycler_view)
                        ?.scrollToPosition(t.size - 1)
                }
            }
        }

        viewModel.latestUploadState.observe(viewLifecycleOwner) {
            // Any non-null upload state is shown as the error message in a close dialog.
            if (it != null) {
                showDefaultCloseDialog(
                    requestCode = 7171,
                    title = getString(R.string.error_occurred),
                    message = it
                )
            }
        }
    }

    override fun onResume() {
        // Puts the saved draft back into the input on every resume. The text change this causes
        // writes the same value back to `messageDraft`.
        requireView().findViewById<AppCompatEditText>(R.id.inputTextView)
            .setText(viewModel.chatRepository.messageDraft.delegate)
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in `onCreate`, before the dialog is built, so the chat opens full
        // screen.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Restores the camera Uri when the fragment is recreated while a capture is still pending.
        savedInstanceState?.getParcelable<Uri>(STATE_PENDING_PHOTO_URI)?.let { pendingCameraUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PENDING_PHOTO_URI, pendingCameraUri)
    }

    private var textSubscription: LambdaObserver<String>? = null

    /**
     * Created lazily on first use. Its callback turns taps on failed messages into the
     * error-action sheet.
     */
    private val chatAdapter: ChatAdapter by lazy {
        ChatAdapter(::errorSendingMessageAction)
    }

    /**
     * The timestamp acts as the message id when the presenter builds the sheet and when the
     * message is later resent or deleted.
     */
    private fun errorSendingMessageAction(timeStamp: Long, message: String?, uri: String?) {
        viewModel.getBottomSheetType().value = BottomSheetType.ERROR_MESSAGE_ACTION
        showBottomSheet(timeStamp, message, uri)
    }

    /**
     * Reuses a sheet already registered under the tag, or creates one by reflection. It is added
     * only when not yet added, so repeated taps never stack sheets, and a sheet that is already
     * showing keeps its old arguments.
     */
    private fun showBottomSheet(
        timeStamp: Long?,
        message: String?,
        uri: String?
    ) {
        val fragmentManager = childFragmentManager
        val bottomSheetArguments: BottomSheetListDialogArguments<BottomSheetCellArgument>? =
            viewModel.getBottomSheetArguments(
                messageId = timeStamp,
                videoConferenceLink = message,
                file = uri
            )

        (fragmentManager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
            ?: BottomSheetListDialogFragment::class.java.newInstance())
            .let { f ->
                if (f is DialogFragment) {
                    if (!f.isAdded) {
                        // Arguments are attached only when the presenter returns some. A null
                        // result adds the sheet without any.
                        bottomSheetArguments?.let {
                            f.arguments = bundle("BottomSheetListDialogFragment_ARG_KEY" to it)
                        }
                        fragmentManager.addFragment(
                            fragment = f,
                            tag = "BottomSheetListDialogFragment_TAG"
                        )
                    }
                }
            }
    }

    /**
     * Receives the cell picked in the bottom sheet. Resend and delete cells come from a failed
     * message, while camera, media and file cells come from the upload menu.
     */
    override fun onCellSelected(data: BottomSheetCellArgument) {
        when (data) {
            is ErrorSendingBottomSheetCellArgument -> with(data) {
                when (actionType) {
                    // A resend reuses the original timestamp as its id, together with the original
                    // text and url.
                    MessageActionType.REPEAT -> viewModel.sendMessage(timestamp, message, url)
                    // Rebuilds the list without messages whose id equals the timestamp, so ids [1,
                    // 2, 3] with timestamp 2 become [1, 3]. A null list stays null.
                    MessageActionType.DELETE -> viewModel.chatRepository.messagesState.setValue(viewModel.chatRepository.messagesState.value
                        ?.map { message ->
                            if (message.id == timestamp) null else message
                        }?.filterNotNull())
                }
            }
            is UploadFileBottomSheetCellArgument -> with(data) {
                when (type) {
                    UploadFileBottomSheetArgumentType.CAMERA -> {
                        // The camera request goes through the permission requester rather than
                        // straight to `camera`.
                        takePicture.launch()
                    }
                    // MEDIA limits the picker to `MEDIA_MIME_TYPES`, while FILE uses the picker's
                    // default.
                    UploadFileBottomSheetArgumentType.MEDIA -> documentPicker.launch(
                        DocumentPicker.MEDIA_MIME_TYPES
                    )
                    UploadFileBottomSheetArgumentType.FILE -> documentPicker.launch()
                }
            }
        }
    }

    override fun onDismissed() {
    }


    override fun onDestroyView() {
        // Logs the chat-close event, with the same WAITING_ROOM or CALL choice as the upload
        // event, before the view is torn down.
        viewModel.eventTracker.setListener(
            AnalyticsEventsFactory.telemedChatSelect(
                status = AnalyticsEventsFactory.TelemedChatStatus.CLOSE,
                source = if (viewModel.chatRepository.conversationState.delegate == null)
                    AnalyticsEventsFactory.TelemedSelectSource.WAITING_ROOM
                else AnalyticsEventsFactory.TelemedSelectSource.CALL
            )
        )

        super.onDestroyView()
    }


    /**
     * Implemented by the parent fragment. `onCameraLaunch` fires before the camera starts, and
     * `onCameraResult` fires after every camera result, whether or not a photo was taken.
     */
    interface Listener {
        fun onCameraLaunch()
        fun onCameraResult()
    }

}
