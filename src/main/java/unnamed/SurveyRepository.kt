/*
 * Serves three survey use cases from SurveyApiService. Getting and sending a survey first map the
 * API response with a function and then flatten it through ResultFlatMapper into the declared
 * result type. Hiding passes the API's Completable straight back.
 */
package unnamed

import unnamed.Completable
import unnamed.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.data.survey.api.service.SurveyApiService

class SurveyRepository(
    val api: SurveyApiService,
    val mapper: SurveyLoader,
    val resultMapper: ErrorMessageHandler
) : CommonSendSurveyUseCase,
    PatientLoader,
    CommonGetSurveyUseCase {

    @Suppress("UNCHECKED_CAST")
    override fun getSurvey(trigger: String): Single<ApiResult> {
        val survey = api.getSurvey(null, trigger)
        val source = io.reactivex.internal.operators.single.SingleMap(survey, mapper)
        // The cast is unchecked, so if ResultFlatMapper emits a different type, the error appears
        // only where the value is used.
        return SingleFlatMap(source, ResultFlatMapper) as Single<ApiResult>
    }

    @Suppress("UNCHECKED_CAST")
    override fun sendSurvey(ehrId: EhrId, request: SurveyRequest): Single<ItemState> {
        // The survey screens build the request without the EHR; it is sent under the selected one.
        val response = api.sendSurvey(null, request.copy(ehrId = ehrId.value))
        // The send response is mapped by resultMapper, whereas getSurvey uses mapper; both then go
        // through ResultFlatMapper.
        val source = io.reactivex.internal.operators.single.SingleMap(response, resultMapper)
        return SingleFlatMap(source, ResultFlatMapper) as Single<ItemState>
    }

    /**
     * Despite its name, this sends a hide request for the given EHR id and returns the resulting
     * Completable as it is.
     */
    override fun loadById(ehrId: Long): Completable {
        return api.hideSurvey(HideSurveyRequest(ehrId))
    }
}
