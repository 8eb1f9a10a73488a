package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.appointments.survey.api.service.AppointmentQuestionnaireResultApiService

class AppointmentRecordSource(@JvmField val api: AppointmentQuestionnaireResultApiService, @JvmField val scheduler: SurveyResultMapper2) : Loader {
    /**
     * Maps the fetched result through the response mapper, then flattens the mapped Optional
     * (an empty one fails).
     */
    override fun loadById(id: Long): SingleFlatMap<*, *> {
        val observable = api.getResult(id)
        val mapper = scheduler
        return SingleFlatMap(SingleMap(observable, mapper)) { it.toSingle() }
    }
}
