/*
 * Builds a multipart feedback request from an e-mail, a message and attachment file paths, then
 * sends it through the feedback API. The e-mail and message travel as one JSON form part, and each
 * path becomes its own file part. The raw response is adapted by the error mapper and then
 * flat-mapped with FeedbackSendResult.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import java.io.File
import java.util.ArrayList

import ru.syrivel.lk.data.feedback.api.services.FeedbackApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackSenderImpl(
        private val apiService: FeedbackApiService,
        private val errorHandler: ErrorResultMapper
) : FeedbackSender {

    override fun create(email: String, message: String, attachments: ArrayList<*>): SingleFlatMap<*, *> {
        val emailNotEmpty = FileTypeChecker.nullIfEmpty(email)

        val entity = FeedbackRequest(emailNotEmpty, message)
        val feedbackRequestJson = Gson().toJson(entity)
        val feedbackData = RequestBody.create(MultipartBody.FORM, feedbackRequestJson)

        val listImage = attachments.map {
            // Each attachment must be a String path; any other element throws ClassCastException
            // here.
            val file = File(it as String)
            var mimeType = MediaFileUtils.getMimeType(file.path)
            // An undetected type becomes "none", which toMediaTypeOrNull turns into a null media
            // type.
            if (mimeType == null) mimeType = "none"

            val reqestBody = FileRequestBody(file, mimeType.toMediaTypeOrNull())
            val contentDisposition = Headers.Builder()
                    .apply { addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=\"${file.name.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22")}\"") }
                    .build()
            return@map MultipartBody.Part.create(contentDisposition, reqestBody)
        }

        return SingleFlatMap(
                SingleMap(apiService.sendFeedback(listImage, feedbackData)) { response -> errorHandler.adaptResponse(response as retrofit2.Response<Any>) },
                FeedbackSendResult)
    }
}
