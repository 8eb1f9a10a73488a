/*
 * Sends three registration steps to RegistrationApiService as RxJava Singles. Each step calls the
 * API and passes the response through its own mapper with SingleMap. The mapped object's
 * toSingle() then becomes the returned Single through SingleFlatMap. Steps one and two build their
 * request lazily on each subscribe. Step three builds its JSON body and multipart photo parts as
 * soon as it is called.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.data.auth.registration.api.services.RegistrationApiService
import java.io.File
import java.util.concurrent.Callable

class RegistrationRepository constructor(
    val apiService: RegistrationApiService,
    private val registrationStep1ResponseMapper: EhrRouteHandler,
    private val registrationStep2ResponseMapper: ErrorBodyConverter3,
    // The step-3 mapper's own class name is lost (as in SwitchingFunction case 0); typed by its base.
    private val registrationStep3ResponseMapper: AbstractResponseHandler<RegistrationStep3Response, RegistrationStepResult>
) : AppointmentSlotsRepository {

    /**
     * Step one sends the personal profile; the step-1 mapper's result yields an
     * EmptyPlaceholderCell Single.
     */
    override fun fetchSlots(
        name: String,
        lastName: String,
        middleName: String,
        login: String,
        phone: String,
        birthdate: DateModel
    ): SingleFlatMap<*, EmptyPlaceholderCell> {
        // The Callable defers building the profile, including birthdate.date, until
        // subscription. Every subscribe builds a fresh one.
        val profileSource = SingleFromCallable(Callable {
            PersonProfile(
                name = name,
                surname = lastName,
                patronymic = middleName,
                email = login,
                phone = phone,
                birthday = birthdate.date
            )
        })
        // The user's login travels only in the body, as email.
        val registration = SingleFlatMap(profileSource) {
            apiService.registrationStep1(it)
        }
        // SingleMap applies the mapper object to each response, and an exception it throws reaches
        // subscribers as onError.
        val mapped = SingleMap(registration, registrationStep1ResponseMapper)
        // Flattening lets the mapped result supply the final value or error as its own Single,
        // instead of returning it directly.
        return SingleFlatMap(mapped) {
            it.toSingle()
        }
    }

    /**
     * Step two resends the profile with the Int sessionId; the step-2 mapper turns the response
     * into a SearchState.
     */
    override fun fetchSlotsPage(
        name: String,
        lastName: String,
        middleName: String,
        login: String,
        phone: String,
        birthdate: DateModel,
        sessionId: Int
    ): SingleFlatMap<*, SearchState> {
        // This is deferred the same way as fetchSlots. Its body differs only by carrying
        // sessionId (sent as the SMS code).
        val confirmSource = SingleFromCallable(Callable {
            PersonalDataRequest(
                name = name,
                surname = lastName,
                patronymic = middleName,
                email = login,
                phone = phone,
                birthday = birthdate.date,
                smsCode = sessionId
            )
        })
        val registration = SingleFlatMap(confirmSource) {
            apiService.registrationStep2(it)
        }
        val mapped = SingleMap(registration, registrationStep2ResponseMapper)
        return SingleFlatMap(mapped) {
            it.toSingle()
        }
    }

    /**
     * Step three does its work before any subscribe. A bad photo entry therefore throws from this
     * call instead of failing the returned Single. The profile carries no SMS code here.
     */
    override fun fetchSlotsWithFilters(
        name: String,
        lastName: String,
        middleName: String,
        login: String,
        phone: String,
        birthdate: DateModel,
        sessionNumber: String,
        photoRefs: ArrayList<*>
    ): SingleFlatMap<*, RegistrationStepResult> {
        // The profile goes as JSON text in a separate body, next to the file parts.
        val feedbackRequestJson = Gson().toJson(
            PersonProfile(
                name = name,
                surname = lastName,
                patronymic = middleName,
                email = login,
                phone = phone,
                birthday = birthdate.date
            )
        )
        // The JSON media type's constant is lost; its name says JSON.
        val requestBody = feedbackRequestJson.toRequestBody("application/json".toMediaTypeOrNull())
        // Each element must be a String path, and any other type throws ClassCastException. Parts
        // keep the list's order, and an empty list sends no photos.
        val parts = photoRefs.map { path ->
            val file = File(path as String)
            // files of unknown type are still sent, typed as "none"
            val mimeType = MediaFileUtils.getMimeType(file.path) ?: "none"
            // toMediaTypeOrNull returns null for strings with no type/subtype form, such as
            // "none", so such files go without a content type.
            val fileRequestBody = FileRequestBody(file, mimeType.toMediaTypeOrNull())
            val headersBuilder = Headers.Builder()
            // Escaping quotes and line breaks keeps the filename inside its quoted value; for
            // example, a"b.jpg is sent as a%22b.jpg. addUnsafeNonAscii lets non-ASCII names pass
            // unchanged.
            headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=\"${file.name.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22")}\"")
            MultipartBody.Part.create(headersBuilder.build(), fileRequestBody)
        }
        // sessionNumber is passed as the authToken argument rather than in the JSON body.
        val registration = apiService.registrationStep3(
            authToken = sessionNumber,
            photos = parts,
            body = requestBody
        )
        val mapped = SingleMap(registration, registrationStep3ResponseMapper)
        return SingleFlatMap(mapped) {
            it.toSingle()
        }
    }
}
