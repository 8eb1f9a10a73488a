/*
 * Loads a survey attachment. The current doctor from the provider supplies the doctor id, which
 * goes into the API call with the request's department and patient ids and the attachment id. The
 * response then passes through IndexedFunction with the error handler and finally through
 * SurveyResultMapper.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.survey.api.service.SurveyApiService

class SurveyLoader2(
    val apiService: SurveyApiService,
    val provider: DoctorProvider,
    val schedulerProvider: ErrorMessageHandler,
    val mapper: ItemModelMapper
) : AttachmentSource {

    override fun loadAttachment(
        request: SurveyRequest2,
        attachmentId: String
    ): SingleFlatMap<*, *> {
        // getDoctor is called as soon as loadAttachment runs, but the API request waits until the
        // doctor Single emits. An error there skips the call.
        val doctor = provider.getDoctor()
        val attachment = SingleFlatMap(doctor) { t ->
            apiService.loadAttachment(
                request.departmentId,
                t.id,
                request.patientId,
                attachmentId
            )
        }
        val handled = SingleMap(attachment, IndexedFunction(10, schedulerProvider))
        return SingleFlatMap(handled, SurveyResultMapper.INSTANCE)
    }
}
