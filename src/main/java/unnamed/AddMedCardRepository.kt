package unnamed

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.syrivel.lk.data.addmedcard.api.services.AddMedCardApiService

/**
 * Sends a child's medical card request: the request as JSON in the childConnectionRequest part and one "file" part per
 * document path (passport, selfie, proxy; a null path is left out). The call runs on the io scheduler.
 */
class AddMedCardRepository(
    private val apiService: AddMedCardApiService,
    private val gson: Gson,
    private val errorBodyConverter: ErrorBodyConverter
) {

    fun addMedCard(model: AddMedCardModel, attachments: ArrayList<String?>): Single<Any> {
        val request = AddMedCardRequest(
            model.fullName,
            model.email,
            model.phone,
            model.ehrId,
            model.childSurname,
            model.childName,
            model.childPatronymic,
            model.childBirthday.date
        )
        val requestBody = gson.toJson(request).toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val files = attachments.filterNotNull().map {
            val file = File(it)
            val type = MediaFileUtils.getMimeType(file.path) ?: "none"
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
        }
        return apiService.addMedCard(files, requestBody)
            .map(ResponseHandler(errorBodyConverter))
            .flatMap(ResultFlatMapper)
            .subscribeOn(Schedulers.io())
    }

    /** A success with no error flag gives Unit; an error body fails the request. */
    private class ResponseHandler(errorBodyConverter: ErrorBodyConverter) :
        AbstractResponseHandler<EmptyParams, Any>(errorBodyConverter) {
        override fun mapResponse(response: EmptyParams): Any = Unit
    }

}
