package unnamed

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import retrofit2.HttpException
import ru.syrivel.lk.data.analyzes.api.services.AnalyzesApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

/**
 * Sends the patient's request for a confidential result to be mailed: the feedback API's request
 * call with the selected EHR; a response that is not successful fails the Single. AnalyzesGateway's
 * getMedicalResults sends it through here too.
 */
class ConfidentialResultsRepository(
    private val api: AnalyzesApiService,
    private val selectedEhrIdStorage: SelectedEhrIdStorage,
    private val dateFormatter: DateTimeFormatter
) {
    fun requestConfidentialResults(
        email: String,
        name: String?,
        date: DateModel?,
        billId: Long?,
        medicalResultType: MedicalResultType
    ) = SingleFlatMap(selectedEhrIdStorage.getDoctor(), Function { ehrId: EhrId ->
        val request = MedicalResultRequest(email, medicalResultType, name, date?.let(dateFormatter::formatYearMonthDay), ehrId.value, billId)
        api.requestConfidentialAnalysis(request).map { response -> if (!response.isSuccessful) throw HttpException(response) }
    })
}
