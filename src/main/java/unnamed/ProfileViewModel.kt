/*
 * Backs a feedback message form that holds the message text, an email and a list of attached
 * files, and publishes them through LiveData wrappers. On creation it fetches the main EHR on a
 * background scheduler. Image picks are uploaded the same way, and their results are delivered on
 * a second scheduler. Each edit calls validate, which recomputes the message error text and
 * whether submission is enabled.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.io.File

class ProfileViewModel constructor(
      private val session: AppointmentSourceProvider,
      private val avatarUploader: AttachmentProcessor,
      @JvmField val attachmentLimiter: FileOperations,
      private val emailProvider: GetMainEhrEmailUseCase,
      getNonNull: GetNonNullMainEhrUseCase,
      @JvmField val arguments: FeedbackAttachmentMessages,
      private val lengthRules: FeedbackMessageLimits
) : DisposableViewModel(), ScreenViewModel {

    /**
     * Starts with no error, no files and the limit flag false; onStart replaces this with the
     * configured limit message.
     */
    @JvmField val requestState = ValueWrapper2(
          FileListRequest(
                null,
                emptyList(),
                false
          )
    )
    override val items: LiveData<FileListRequest> =
          requestState.observable
    @JvmField val email = ValueWrapper2<String?>(null)
    override val errorMessage: LiveData<String> = email.observable as LiveData<String>
    private val canSubmit = ValueWrapper2<Boolean?>(null)
    override val buttonEnabled: LiveData<Boolean> = canSubmit.observable as LiveData<Boolean>
    private val messageError = ValueWrapper2<String?>(null)
    private val messageErrorLive: LiveData<String> = messageError.observable as LiveData<String>
    @JvmField val attachments = AttachmentsHolder()

    var disposables = CompositeDisposable()

    var messageText: String = ""

    init {
        val mainEhr = getNonNull.repository.getMainEhr()
              .subscribeOn(session.referralSource)
        val observer = ConsumerSingleObserver<Any>(DispatchingConsumer3(9, this), ErrorLogConsumer3(2))
        mainEhr.subscribe(observer)
        // Registered through untilCleared so the subscription is released when the view model is
        // cleared.
        observer.untilCleared()
    }

    override fun onStart() {
        // Passes the configured file-count message as the error text, while the other refreshes
        // pass null.
        requestState.value =
              createFileListRequest(attachments, arguments.fileLimitCountMessage)
    }

    /**
     * Snapshots the current file list and recomputes the limit flag from it, so attachments.files
     * must be updated before this is called.
     */
    fun createFileListRequest(
          attachments: AttachmentsHolder,
          errorMessage: String?
    ) = FileListRequest(
          errorMessage,
          attachments.files,
          isLimitReached()
    )

    override val navigationTarget: FileMessage get() {
        // Throws NullPointerException while email is still null, for example before onTextChanged
        // or onRetry has set it.
        return FileMessage(messageText, email.value!!,  attachments.files)
    }

    override val title: String get() {
        return messageText
    }

    override val subtitle: LiveData<String> get() {
        return messageErrorLive
    }

    override fun onImageSelected(uri: Uri) {
        // No upload starts once isLimitReached returns true.
        if (isLimitReached()) return
        val upload = avatarUploader.uploader
              .observeUri(uri)
              .subscribeOn(session.referralSource)
              .observeOn(session.appointmentSource)
        val observer = ConsumerSingleObserver<Any>(CallbackDispatcher(6, this), ErrorLogConsumer3(3))
        upload.subscribe(observer)
        // Adding the observer here lets onRetry cancel uploads that are still in flight.
        disposables.add(observer)
        observer.untilCleared()
    }

    override fun isLimitReached(): Boolean {
        // The flag is whatever attachmentLimiter.isCountValid returns for the current file count.
        return attachments.files.size.let(attachmentLimiter::isCountValid)
    }

    override fun onFileSelected(file: File) {
        // The list minus operator drops only the first element equal to file; the list is then
        // republished with no error message.
        attachments.files = attachments.files - file
        requestState.value =
              createFileListRequest(attachments, null)
    }


    override fun onTextChanged(newEmail: String) {
        email.value = newEmail
        validate()
    }

    override fun onRetry() {
        // A disposed CompositeDisposable disposes anything added to it later, so it must be
        // replaced, or later uploads would be cancelled at once.
        disposables.dispose()
        disposables = CompositeDisposable()
        attachments.files = emptyList()
        requestState.value =
              createFileListRequest(attachments, null)
        messageText=""
        // Refills email from the provider; validate then disables submission because the message
        // is now empty.
        email.value = emailProvider.getEmail()
        validate()
    }

    override fun onActionSelected(newMessage: String) {
        messageText = newMessage
        validate()
    }

    override fun validate() {
        val message = messageText
        // The message must be non-empty and within the configured length bounds.
        val (isValid, errorMessage) = when {
            // Empty text disables submission without an error message. For example, with a minimum
            // length of 10, a 3-character message gets messageMinLengthText instead.
            message.isEmpty() -> false to null
            message.length < lengthRules.messageMinLength -> false to lengthRules.messageMinLengthText
            message.length > lengthRules.messageMaxLength -> false to lengthRules.messageMaxLengthText
            else -> true to null
        }
        // A null error becomes an empty string, so observers always receive a non-null value.
        messageError.value = errorMessage ?: ""
        // Submission needs both a valid message and a valid email; a null email is passed to the
        // validator unchanged.
        canSubmit.value = isValid && EmailValidator.isValid(email.value)
    }

    override fun dispose() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the upload container after the base class's own cleanup has run.
        disposables.dispose()
    }
}
