package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.survey.api.service.SurveyApiService

class SurveyRepository(
    val api: SurveyApiService,
    val mapper: SurveyLoader,
    val resultMapper: ItemModelMapper,
    val answerMapper: ErrorMessageHandler
) : SurveyFetcher,
    PatientLoader,
    CommonGetSurveyUseCase {

    override fun getSurvey(trigger: String): Single<Optional<SurveyResult>> {
        val survey = api.getSurvey(null, trigger)
        val source = io.reactivex.internal.operators.single.SingleMap(survey) { mapper.refresh(true) }
        return SingleFlatMap(source) { RetrofitHolder.toOptionalResult(it) }
    }

    override fun fetch(surveyRequest: SurveyRequest2, ehrSystemId: Long): Single<SurveyResponse> {
        val (surveyId, ehrId, medicalRecordId, answers) = surveyRequest
        val response = api.sendSurvey(
            null,
            SurveyRequest(
                surveyId = surveyId,
                ehrSystemId = ehrSystemId,
                trigger = medicalRecordId,
                typeId = ehrId,
                answers = answers.map { answerMapper.toDisplayModel(it) },
            )
        )
        val source = io.reactivex.internal.operators.single.SingleMap(response) { resultMapper.refresh(true) }
        return SingleFlatMap(source) { RetrofitHolder.toSurveyResponse(it) }
    }

    override fun loadById(ehrId: Long): Completable {
        return api.hideSurvey(HideSurveyRequest(ehrId))
    }
}
