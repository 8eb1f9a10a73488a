/*
 * Uploads a new medical card as one multipart request. The card fields are serialised to JSON as
 * the form body, and each path in the list becomes a file part. The API's Single is then mapped
 * with IndexedFunction (index 2, given the scheduler) and flat-mapped through
 * AddMedCardResultMapper.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import java.io.File
import java.util.ArrayList
import ru.syrivel.lk.data.addmedcard.api.services.AddMedCardApiService

class MedCardFilesUploader(
    val apiService: AddMedCardApiService,
    val scheduler: GatewayIdResolver
) : AddMedCardDataSource {

    override fun addMedCard(params: MedCardParams, paths: ArrayList<String>): SingleFlatMap<*, *> {

        val request = AddMedCardRequest(
            params.lastName,
            params.firstName,
            ValueNormalizer.normalize(params.birthDate),
            params.middleName,
            params.phone,
            params.email,
            params.comment,
            params.relation.toApiValue()
        )

        val jsonConverter = JsonConverter()
        val json = jsonConverter.toJson(request)

        val formType = MultipartForm.FORM
        val requestBody = BodyFactory.create(formType, json)
        // An empty paths list gives no file parts, but the JSON body is still sent.
        val formDataList = paths.map {
            val file = File(it)
            // When no MIME type is found for a path, the part is sent with type "none".
            val type = MimeTypes.getMimeType(file.path) ?: "none"
            val requestFile = FileBody(file, ContentMediaType.get(type))
            val headersBuilder = PartHeaders.Builder()
            // Newlines, carriage returns and quotes in the file name are percent-encoded so they
            // cannot end the quoted filename or split the header; for example, a"b.pdf becomes
            // a%22b.pdf.
            headersBuilder.addContentDisposition("form-data; name=file; filename=\"" + file.name.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22") + "\"")
            MultipartForm.Part.create(headersBuilder.build(), requestFile)
        }

        val single = apiService.addMedCard(formDataList, requestBody)
        val mapped = io.reactivex.internal.operators.single.SingleMap(single, IndexedFunction(2, scheduler))
        return SingleFlatMap(mapped, AddMedCardResultMapper.INSTANCE)
    }
}
