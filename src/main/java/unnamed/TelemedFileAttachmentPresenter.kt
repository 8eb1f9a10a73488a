/*
 * Lets a user attach a file in a telemed chat. The converter turns a picked URI into a File, which
 * is checked against a byte limit and uploaded through the controller under telemedLink. Reading
 * and uploading both subscribe on schedulers.referralSource and are tied to the view model with
 * untilCleared. Outcomes go to subclass callbacks for start, result, error and loading on or off.
 * A separate bottom sheet type holder decides which action sheet getBottomSheetArguments builds.
 */
package unnamed

import android.net.Uri
import unnamed.Single
import java.io.File
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.telemed.chat.model.BottomSheetType
import ru.syrivel.lk.telemed.chat.model.MessageActionType
import ru.syrivel.lk.telemed.chat.view.util.ErrorSendingBottomSheetCellArgument
import timber.log.Timber

/**
 * Subclasses must supply the start, result and error callbacks, and handleLoadingState does
 * nothing unless overridden.
 */
abstract class TelemedFileAttachmentPresenter(
    private val telemedLink: String,
    private val schedulers: AppointmentSourceProvider,
    private val voxUploadFileUseCase: TelemedController,
    private val uriFileConverter: MediaStoreSaver,
    private val resourcesManager: ResourceProvider
) : BaseViewModel() {

    /**
     * Starts as null, so the arguments builder returns the empty sheet until a type is set through
     * getBottomSheetType.
     */
    private val bottomSheetType: StateHolder<BottomSheetType?> = StateHolder(null)

    /**
     * handles a file picked from storage
     */
    fun handleFileFromStorage(uri: Uri) {
        // The converter's Single goes straight into checkAndAddAttachment, which adds loading,
        // threading, the size check and the upload.
        uriFileConverter
            .observeUri(uri)
            .checkAndAddAttachment()
    }

    /**
     * checking file size limit and send to the server
     */
    private fun Single<File>.checkAndAddAttachment() {
        // doOnSubscribe turns loading on before the file is read. Only handleSendingResult,
        // handleSendingError and a failed read turn it off.
        this
            .doOnSubscribe { handleLoadingState(true) }
            .subscribeOn(schedulers.referralSource)
            .subscribe(
                { file -> onFileReady(this@TelemedFileAttachmentPresenter, file) },
                {
                    // A failed read logs the error, turns loading off and reports a null path,
                    // because no file exists yet.
                    Timber.e(it)
                    handleLoadingState(false)
                    handleUploadingError(null, resourcesManager.getString(R.string.file_download_error))
                }
            )
            .untilCleared()
    }

    /**
     * An upload failure reports the file's path, unlike a failed read, with the same message.
     */
    private fun handleSendingError(path: String, e: Throwable) {
        handleLoadingState(false)
        handleUploadingError(path, resourcesManager.getString(R.string.file_download_error))
    }

    /**
     * Loading is switched off before either branch. Loaded goes to the subclass with the size
     * carried through sendFile, and Empty is reported with a null path and message.
     */
    private fun handleSendingResult(pair: Pair<AppointmentTypesState, Long>) {
        val (result, size) = pair
        handleLoadingState(false)
        when (result) {
            is AppointmentTypesState.Loaded -> handleUploadingResult(result, size)
            is AppointmentTypesState.Empty -> handleUploadingError(null, null)
        }
    }

    /**
     * checks the file against the permissible size for upload
     * @return checking result file for permitted size
     */
    private fun isValidAttachmentSize(size: Long) =
        size /*in bytes*/ <= 10_000_000L

    /**
     * put the file to the remote server
     * @param size file size, passed along with the upload result
     * @param path path of the file to upload
     */
    private fun sendFile(
        path: String,
        size: Long
    ) {
        handleStartSending(path)
        // The map step pairs the upload state with the size, because handleSendingResult needs
        // both and the upload yields only the state.
        voxUploadFileUseCase
            .uploadFile(
                slug = telemedLink,
                filePath = path
            )
            .subscribeOn(schedulers.referralSource)
            .map { result -> Pair(result, size) }
            .subscribe(::handleSendingResult) { handleSendingError(path, it) }
            .untilCleared()
    }

    /**
     * checking the file for permission to load into it to the server
     */
    private fun validateAttachment(file: File): Boolean =
        if (isValidAttachmentSize(file.length())) {
            true
        } else {
            // An oversized file is reported with its path and the limit message, and no upload
            // follows. For example, 10,000,000 bytes passes and 10,000,001 bytes fails.
            handleUploadingError(path = file.path, message = resourcesManager.getString(R.string.telemed_file_limit_size))
            false
        }

    /**
     * The three parameters are used only by the error-action sheet, and the upload sheet ignores
     * them.
     */
    fun getBottomSheetArguments(
        messageId: Long?,
        videoConferenceLink: String?,
        file: String?,
    ): BottomSheetListDialogArguments<BottomSheetCellArgument> = when (bottomSheetType.value) {
        BottomSheetType.UPLOADING -> {
            BottomSheetListDialogArguments(
                title = resourcesManager.getString(R.string.feedback_add_file),
                items = listOf(
                    UploadFileBottomSheetCellArgument(
                        text = resourcesManager.getString(R.string.attach_file_type_camera),
                        type = UploadFileBottomSheetArgumentType.CAMERA
                    ),
                    UploadFileBottomSheetCellArgument(
                        text = resourcesManager.getString(R.string.attach_file_type_file),
                        type = UploadFileBottomSheetArgumentType.FILE
                    )
                )
            )
        }
        // The repeat and delete items carry identical data. A null messageId becomes -1, and a
        // null link or file becomes an empty string.
        BottomSheetType.ERROR_MESSAGE_ACTION -> {
            BottomSheetListDialogArguments(
                title = resourcesManager.getString(R.string.feedback_add_file),
                items = listOf(
                    ErrorSendingBottomSheetCellArgument(
                        text = resourcesManager.getString(R.string.telemed_chat_repeat_message),
                        actionType = MessageActionType.REPEAT,
                        timestamp = messageId ?: -1L,
                        message = videoConferenceLink.orEmpty(),
                        url = file.orEmpty()
                    ),
                    ErrorSendingBottomSheetCellArgument(
                        text = resourcesManager.getString(R.string.telemed_chat_delete_message),
                        actionType = MessageActionType.DELETE,
                        timestamp = messageId ?: -1L,
                        message = videoConferenceLink.orEmpty(),
                        url = file.orEmpty()
                    )
                )
            )
        }
        else -> {
            // A null type, or any other one, gives an untitled sheet with no items.
            BottomSheetListDialogArguments(
                title = "",
                items = emptyList()
            )
        }
    }

    fun getBottomSheetType(): StateHolder<BottomSheetType?> = bottomSheetType

    /**
     * Keeps the text after the last slash and removes every space. For example, "/data/My
     * File.pdf" gives "MyFile.pdf", and with no slash the whole string is kept, minus spaces.
     */
    fun getNameFromPath(path: String): String =
        path
            .split("/")
            .last()
            .replace(" ", "")

    /**
     * updating the loading UI status
     * @param isLoading is loading flag
     */
    open fun handleLoadingState(isLoading: Boolean) {}

    abstract fun handleStartSending(path: String)
    abstract fun handleUploadingResult(result: AppointmentTypesState.Loaded, size: Long)
    /**
     * The path is null for a failed read or an Empty result, and the message is null only for
     * Empty.
     */
    abstract fun handleUploadingError(path: String?, message: String?)

    companion object {
        /** The success step of checkAndAddAttachment (DispatchingConsumer kind 9). */
        @JvmStatic
        fun onFileReady(presenter: TelemedFileAttachmentPresenter, file: File?) = with(presenter) {
            // a valid file can be uploaded to the server
            if (file != null && validateAttachment(file)) {
                // Only a non-null file that passes the size check is uploaded, and its length is
                // read again to give the size.
                sendFile(
                    path = file.path,
                    size = file.length()
                )
            }
        }

        /** The success step of sendFile (SwitchedCallback's default kind). */
        @JvmStatic
        fun onSendingResult(presenter: TelemedFileAttachmentPresenter, pair: Pair<AppointmentTypesState, Long>) =
            presenter.handleSendingResult(pair)

        /** The error step of sendFile (StoriesErrorHandler's default kind). */
        @JvmStatic
        fun onSendFileError(presenter: TelemedFileAttachmentPresenter, path: String, e: Throwable) =
            presenter.handleSendingError(path, e)
    }
}
