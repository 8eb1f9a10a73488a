package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import java.io.File
import ru.syrivel.lk.data.faq.api.service.FaqApiService

class FaqRepository(
    val faqApi: FaqApiService,
    val mapper: FaqSectionParser,
    val responseMapper: ErrorBodyHandler
) : FaqGateway {

    override fun getFaqGroup(
        groupId: String
    ) = SingleFlatMap(
        io.reactivex.internal.operators.single.SingleMap(
            faqApi.getFaqGroup(groupId),
            mapper::parseFaqSections
        ),
        FaqGroupFlatMapper
    )

    /**
     * Attachments become multipart parts, and section, message and email go together as one JSON
     * form block; the response is passed through responseMapper.
     */
    override fun sendSupportRequest(
        supportRequest: SupportRequest
    ) = SingleFlatMap(
        io.reactivex.internal.operators.single.SingleMap(
            faqApi.sendFaqSupportRequest(
                attachment = supportRequest.attachments.map { file ->
                    val fileCopy = File(file.path)
                    // MIME type comes from the file path; when it cannot be determined, the
                    // literal "none" is sent instead of failing.
                    val requestBody = FileRequestBody(
                        file = fileCopy,
                        mediaType = MediaType.X3Yl47W6qeLqh(MediaFileUtils.getMimeType(fileCopy.path) ?: "none")
                    )
                    val headersBuilder = Headers.Builder()
                    // Every part uses the field name file; only the filename differs between
                    // attachments.
                    headersBuilder.KrrcSMReOtn2xhK0dNZvdMKPVMS("form-data; name=file; filename=${fileCopy.name}")
                    MultipartBody.Part.create(headersBuilder.build(), requestBody)
                },
                formBlock = RequestBody.create(
                    MultipartBody.zProvqpaUMaefPSeh,
                    Gson().toJson(
                        ContactFormBlock(
                            question = supportRequest.sectionName,
                            text = supportRequest.message,
                            contacts = supportRequest.email
                        )
                    )
                )
            ),
            responseMapper::handle
        ),
        SupportRequestFlatMapper
    )
}
