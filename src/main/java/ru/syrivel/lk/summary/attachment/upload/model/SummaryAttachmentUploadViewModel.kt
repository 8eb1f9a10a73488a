/*
 * Holds the form for uploading one attachment to a summary (file name, attachment type, date of
 * execution and description) and combines the four fields into a single flag that is true only
 * when every one is filled. Uploads are counted against a limit of three; when no count is passed
 * in, it is loaded from the referral's attachments. Each upload result becomes a warning or alert
 * event for the screen and an analytics save event. Subscriptions started in init are handed to
 * untilCleared.
 */
package ru.syrivel.lk.summary.attachment.upload.model

import android.net.Uri
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import unnamed.Observable2
import java.io.File
import java.util.Locale
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SummaryUploadAttachmentsSource
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType
import unnamed.AnalyticsEvent
import unnamed.ActionHandler3
import unnamed.AppointmentSourceProvider
import unnamed.BehaviorState
import unnamed.CallbackHolder
import unnamed.DateParser
import unnamed.DispatchingConsumer4
import unnamed.DisposableViewModel
import unnamed.AttachmentsState
import unnamed.CoreUtils
import unnamed.MediaStoreSaver
import unnamed.Result3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ThrowableMapper
import unnamed.UiState5
import unnamed.ViewModelHolder
import unnamed.StateHolder
import unnamed.SwitchConsumer6
import unnamed.ValueWrapper2

class SummaryAttachmentUploadViewModel(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val navigator: MediaStoreSaver,
    val resourceProvider: ResourceProvider,
    private val scheduler: ViewModelHolder,
    callbackHolder: CallbackHolder,
    val dateFormatter: DateTimeFormatter,
    val logger: DateParser,
    fileSelector: ThrowableMapper,
    val analyticsTracker: SessionService,
    val source: SummaryUploadAttachmentsSource,
    uploadedCount: Int?
) : DisposableViewModel() {

    val fileSelector: ThrowableMapper = fileSelector

    val fileName = BehaviorState("")
    val attachmentType = BehaviorState(SummaryAttachmentType.NONE)
    val dateOfExecution = BehaviorState("")
    val description = BehaviorState("")

    /**
     * fileSize and fileExtension are read only by trackUploadSave; until something assigns them,
     * the save event reports empty strings.
     */
    var fileSize: String = ""
    var fileExtension: String = ""

    /**
     * Starts as null, so the screen has no event to show until an upload result arrives.
     */
    val uiEvents = StateHolder<UiState5?>(null)
    val isUploading = ValueWrapper2(false)
    val successMessage = StateHolder("")
    val errorMessage = StateHolder("")

    /**
     * A missing count starts at 0 here; init then loads the real count in the background.
     */
    var uploadedCount: Int = uploadedCount ?: 0

    // The screen reads the picked file, uploads and observes through these.
    val fileReader: MediaStoreSaver get() = navigator
    val schedulers: AppointmentSourceProvider get() = appointmentSourceProvider
    val uploadAttachmentUseCase: CallbackHolder = callbackHolder

    /** Copies the picked document into the app's files off the UI thread. */
    fun MediaStoreSaver.read(uri: Uri): Single<File> = observeUri(uri).subscribeOn(appointmentSourceProvider.referralSource)

    fun AppointmentSourceProvider.ui(): Scheduler = appointmentSource

    /** A read file is checked (size, format) and kept for the upload (ActionHandler3 case 9). */
    fun onFileRead(file: File) = ActionHandler3(9, this).accept(file)

    /**
     * The response is cast unchecked, so anything that is not a Result3 throws ClassCastException.
     */
    fun mapUploadResult(response: Any?): Result3 = response as Result3

    /** A failed upload shows the alert and is logged (DispatchingConsumer4 case 17). */
    fun onUploadError(error: Throwable) = DispatchingConsumer4(17, this).accept(error)

    init {
        if (uploadedCount == null) {
            // The count was not passed in, so it is loaded for the current referral
            val countObserver = ConsumerSingleObserver<Int>(
                SwitchConsumer6(10, this),
                { error ->
                    CoreUtils.logThrowable(null, error)
                    // Errors from loading the count are mapped to display text by fileSelector and
                    // posted, and the count stays 0.
                    errorMessage.postResult(fileSelector.describe(error))
                }
            )
            // The uploaded count is the number of loaded attachments, as in the attachment list.
            callbackHolder.service.getAttachments()
                .map { (it as? AttachmentsState.Loaded)?.attachments?.size ?: 0 }
                .subscribeOn(appointmentSourceProvider.referralSource)
                .subscribe(countObserver)
            untilCleared(countObserver)
        }

        // The combined validity is written into isUploading; stream errors are only printed and
        // never reach errorMessage.
        val validationObserver = LambdaObserver<Boolean>(
            { isValid -> isUploading.setValue(isValid) },
            { error -> error.printStackTrace() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // combineLatest emits once each of the four sources has emitted, then again on every later
        // change, recomputing the AND of all four checks.
        Observable2.combineLatest(
            fileName.hide()
                .map { it.isNotEmpty() },
            attachmentType.hide()
                .map { it != SummaryAttachmentType.NONE },
            dateOfExecution.hide()
                .map { it.isNotEmpty() },
            description.hide()
                .map { it.isNotEmpty() },
            { isFileUploaded: Boolean,
              isTypeChosen: Boolean,
              isDateChosen: Boolean,
              isDescriptionFilled: Boolean ->
                isFileUploaded && isTypeChosen && isDateChosen && isDescriptionFilled
            }
        ).subscribe(validationObserver)
        untilCleared(validationObserver)
    }

    fun onUploadResult(result: Result3) {
        when (result) {
            Result3.Empty -> {
                // The count is raised before the remainder is computed, so the upload just saved
                // is included in it.
                uploadedCount++
                trackUploadSave(true)

                // Example: a count of 1 becomes 2, leaving 1, so the extended text with a plural
                // for 1 is shown; a count of 2 becomes 3, leaving 0, so the plain success text is
                // shown. A count above 3 also takes the extended branch, with a negative
                // remainder.
                val postsLeft = 3 - uploadedCount
                uiEvents.postResult(
                    UiState5.Warning(
                        when (postsLeft == 0) {
                            true -> resourceProvider.getString(R.string.upload_documents_success_description)
                            else -> resourceProvider.getFormattedString(
                                R.string.upload_documents_success_description_extended,
                                resourceProvider.getQuantityText(
                                    R.plurals.summary_section_upload_results_count,
                                    postsLeft,
                                    postsLeft
                                )
                            )
                        }
                    )
                )
            }

            is Result3.Failure -> {
                trackUploadSave(false)
                // A failure with a null message shows an alert with empty text.
                uiEvents.postResult(UiState5.Alert(result.message.orEmpty()))
            }
        }
    }

    fun trackUploadOpen(hasOpenedFrom: SummaryUploadAttachmentsSource, firstOpen: Boolean) {
        // The "success" key carries firstOpen rather than an upload outcome, capitalised like the
        // save flag: true becomes "True".
        val templateValues = mapOf(
            "from" to hasOpenedFrom.paramValue,
            "success" to firstOpen.toString()
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        )
        analyticsTracker.setListener(
            AnalyticsEvent("result_upload_open", templateValues)
        )
    }

    fun trackUploadSave(success: Boolean) {
        // All values come from the form's state at call time, so this must run before any field is
        // cleared.
        val type: String = attachmentType.getValue().toString()
        val format: String = fileExtension
        val size: String = fileSize
        val date: String = dateOfExecution.getValue()
        // The first letter is title-cased in the default locale, so false is sent as "False".
        val resultFlag: String = success.toString()
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val templateValues = mapOf<String, String>(
            "type" to type,
            "format" to format,
            "size" to size,
            "date_of_execution" to date,
            "success" to resultFlag
        )
        analyticsTracker.setListener(
            AnalyticsEvent("result_upload_save", templateValues)
        )
    }

}
