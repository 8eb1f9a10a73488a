package unnamed

import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.data.auth.registration.api.services.RegistrationApiService
import java.io.File
import java.util.concurrent.Callable

/**
 * Registration runs as three steps. Each step's response goes through its own mapper, then through
 * toResultOnlyWithSuccess.
 */
class RegistrationRepository constructor(
    private val apiService: RegistrationApiService,
    private val registrationStep1ResponseMapper: EhrRouteHandler,
    private val registrationStep2ResponseMapper: ErrorBodyConverter3,
    private val registrationStep3ResponseMapper: ErrorBodyConverter
) : AppointmentSlotsRepository {

    override fun fetchSlots(
        name: String,
        lastName: String,
        middleName: String,
        login: String,
        phone: String,
        birthdate: DateModel
    ): SingleFlatMap<*, EhrDocumentOutcome> {
        // The Callable defers building the profile, including birthdate.toDate(), until
        // subscription. Every subscribe builds a fresh one.
        val profileSource = CallableSingle(Callable {
            Pair(
                PersonProfile(
                    firstname = name,
                    lastname = lastName,
                    middlename = middleName,
                    email = login,
                    phone = phone,
                    birthday = birthdate.toDate()
                ), "Login"
            )
        })
        val registration = SingleFlatMap(profileSource) {
            // The header gets the literal "Login" from the pair, so it reads "Anonymous Login".
            // The user's login travels only in the body, as email.
            apiService.registrationStep1("Anonymous ${it.second}", it.first)
        }
        val mapped = SingleMap(registration, registrationStep1ResponseMapper::mapResponse)
        return SingleFlatMap(mapped) {
            it.toOptional().toResultOnlyWithSuccess()
        }
    }

    override fun fetchSlotsPage(
        name: String,
        lastName: String,
        middleName: String,
        login: String,
        phone: String,
        birthdate: DateModel,
        sessionId: Int
    ): SingleFlatMap<*, EhrDocumentOutcome> {
        // This is deferred the same way as fetchSlots. Its body differs only by carrying
        // sessionId.
        val confirmSource = CallableSingle(Callable {
            Pair(
                PersonConfirm(
                    firstname = name,
                    lastname = lastName,
                    middlename = middleName,
                    email = login,
                    phone = phone,
                    birthday = birthdate.toDate(),
                    sessionID = sessionId
                ), "Login"
            )
        })
        val registration = SingleFlatMap(confirmSource) {
            apiService.registrationStep2("Anonymous ${it.second}", it.first)
        }
        val mapped = SingleMap(registration, registrationStep2ResponseMapper::mapResponse)
        return SingleFlatMap(mapped) {
            it.toOptional().toResultOnlyWithSuccess()
        }
    }

    override fun fetchSlotsWithFilters(
        name: String,
        lastName: String,
        middleName: String,
        login: String,
        phone: String,
        birthdate: DateModel,
        sessionNumber: String,
        photoRefs: ArrayList<String>
    ): SingleFlatMap<*, EhrDocumentOutcome> {
        // Unlike the first two steps, this JSON is built when the method is called, not on
        // subscription.
        val feedbackRequestJson = Gson().toJson(
            PersonProfile(
                firstname = name,
                lastname = lastName,
                middlename = middleName,
                email = login,
                phone = phone,
                birthday = birthdate.toDate()
            )
        )
        val requestBody = RequestBodyFactory.create(FileParts.jsonMediaType, feedbackRequestJson)
        // Each path becomes one part, and every part uses the field name "file". An empty
        // photoRefs still sends the request with no file parts.
        val parts = photoRefs.map { path ->
            val file = File(path)
            // files of unknown type are still sent, typed as "none"
            val mimeType = MediaFileUtils.getMimeType(file.path) ?: "none"
            val fileRequestBody = FileRequestBody(file, mimeType.toMediaTypeOrNull())
            val headersBuilder = Headers.Builder()
            headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=file; filename=${file.name}")
            FileParts.FilePart.create(headersBuilder.build(), fileRequestBody)
        }
        // registrationStep3 is invoked while this method runs, not deferred behind a Callable like
        // the other steps.
        val registration = apiService.registrationStep3(
            sessionId = sessionNumber,
            part = parts,
            requestBody = requestBody
        )
        val mapped = SingleMap(registration, registrationStep3ResponseMapper::mapResponse)
        return SingleFlatMap(mapped) {
            it.toOptional().toResultOnlyWithSuccess()
        }
    }
}
