/*
 * Implements FaqGateway over FaqApiService with RxJava Single chains. Each call maps the raw API
 * result and then flat-maps it through its own flat-mapper. FAQ groups are parsed by
 * FaqSectionParser and then passed to FaqGroupFlatMapper. Support requests go out as multipart:
 * one part per attached file plus a JSON part with section name, message and email. The raw
 * Retrofit response is passed to ErrorBodyHandler and then to SupportRequestFlatMapper.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import java.io.File
import ru.syrivel.lk.data.faq.api.service.FaqApiService
import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FaqRepository(
    val faqApi: FaqApiService,
    val mapper: FaqSectionParser,
    val responseMapper: ErrorBodyHandler
) : FaqGateway {

    /**
     * groupId is passed to the API as is, null included.
     */
    override fun getFaqGroup(
        groupId: String?
    ) = SingleFlatMap(
        io.reactivex.internal.operators.single.SingleMap(
            faqApi.getFaqGroup(groupId),
            mapper
        ),
        FaqGroupFlatMapper
    )

    override fun sendSupportRequest(
        supportRequest: SupportRequest
    ) = SingleFlatMap(
        io.reactivex.internal.operators.single.SingleMap(
            faqApi.sendFaqSupportRequest(
                parts = supportRequest.fileList.map { file ->
                    val fileCopy = File(file.path)
                    // The MIME type is guessed from the path. When it is unknown, the string none
                    // is parsed instead, and toMediaTypeOrNull returns null for it because it has
                    // no slash.
                    val requestBody = FileRequestBody(
                        file = fileCopy,
                        contentType = (MediaFileUtils.getMimeType(fileCopy.path) ?: "none").toMediaTypeOrNull()
                    )
                    val headersBuilder = Headers.Builder()
                    // Newline, carriage return and double quote in the filename are
                    // percent-escaped so they cannot end the quoted value early, e.g. a"b.pdf
                    // becomes a%22b.pdf. addUnsafeNonAscii lets non-ASCII names through.
                    headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=\"${fileCopy.name.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22")}\"")
                    MultipartBody.Part.create(headersBuilder.build(), requestBody)
                },
                request = RequestBody.create(
                    MultipartBody.FORM,
                    Gson().toJson(
                        ContactFormBlock(
                            blockTitle = supportRequest.sectionName,
                            message = supportRequest.message,
                            email = supportRequest.email
                        )
                    )
                )
            ),
            { response -> responseMapper.apply(response as retrofit2.Response<Any>) }
        ),
        SupportRequestFlatMapper
    )
}
