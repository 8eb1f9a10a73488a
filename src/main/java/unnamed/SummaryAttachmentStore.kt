package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import retrofit2.Response
import ru.syrivel.lk.data.summary.api.services.SummaryApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType
import java.io.File

/**
 * The summary sections and the uploaded attachments of the selected EHR.
 */
internal class SummaryAttachmentStore(
    @JvmField val selectedEhrIdStorage: SelectedEhrIdStorage,
    @JvmField val apiService: SummaryApiService,
    @JvmField val attachmentsMapperRemove: ErrorResponseHandler,
    @JvmField val attachmentUploadResponseMapper: ErrorResultAdapter,
    @JvmField val attachmentsMapper: AttachmentListMapper,
    @JvmField val sectionsMapper: AppointmentSummaryMapper
) : SummaryAttachmentRepository {

    // Sections and attachments zipped into SurveyDetails (DispatchingFunction5 default).
    @Suppress("UNCHECKED_CAST")
    override fun getSummary(): SingleFlatMap<*, *> =
        SingleFlatMap(selectedEhrIdStorage.getDoctor(), DispatchingFunction5(3, this) as Function<EhrId, SingleSource<Any>>)

    @Suppress("UNCHECKED_CAST")
    override fun getAttachments(): SingleFlatMap<*, *> =
        SingleFlatMap(selectedEhrIdStorage.getDoctor(), DispatchFunction2(8, this) as Function<EhrId, SingleSource<Any>>)

    // The attachment list of one EHR; the callers pass the selected EHR's id.
    @Suppress("UNCHECKED_CAST")
    override fun downloadAttachment(attachmentId: Long): SingleResumeNext<AttachmentsState> {
        val mapped = SingleMap(apiService.getSummaryAttachments(attachmentId), attachmentsMapper)
        val attachments = SingleFlatMap(mapped) { it: Optional<Any> -> (it as Optional<AttachmentsState>).toSingle() }
        // The fallback is not given anywhere: a failed list gives an empty one, so the summary still shows.
        return SingleResumeNext(attachments) { Single.just(AttachmentsState.Loaded(emptyList())) }
    }

    // The caller passes (name, type, date, file path).
    override fun uploadAttachment(
        itemId: String,
        kind: SummaryAttachmentType,
        fileName: String,
        contents: String
    ): SingleFlatMap<*, *> {
        val file = File(contents)
        // The part's field name and the "none" type for unknown files follow RegistrationRepository.
        val mimeType = MediaFileUtils.getMimeType(file.path) ?: "none"
        val headers = Headers.Builder()
            .addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=\"${file.name.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22")}\"")
            .build()
        val part = MultipartBody.Part.create(headers, FileRequestBody(file, mimeType.toMediaTypeOrNull()))
        return SingleFlatMap(selectedEhrIdStorage.getDoctor()) { ehrId: EhrId ->
            val request = UploadFileRequest(itemId, kind, fileName)
            val uploaded = SingleMap(apiService.uploadAttachment(ehrId.value, request, part), attachmentUploadResponseMapper)
            SingleFlatMap(uploaded) { it: Optional<Result3> -> it.toSingle() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAttachment(id: Long): SingleFlatMap<*, *> {
        val removal = apiService.removeAttachment(id) as Single<Response<Any>>
        return SingleFlatMap(SingleMap(removal, attachmentsMapperRemove)) { it: Optional<RemoveAttachmentResult> -> it.toSingle() }
    }
}
