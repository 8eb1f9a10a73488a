package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.appointments.survey.api.service.AppointmentQuestionnaireResultApiService

class AppointmentRecordSource(@JvmField val api: AppointmentQuestionnaireResultApiService, @JvmField val scheduler: QuestionnaireResultConverter) : Loader {
    /**
     * Maps the fetched result through ConverterFunction(3, scheduler), then flattens the mapped
     * value with ResultFlattener.INSTANCE.
     */
    override fun loadById(id: Long): SingleFlatMap<*, *> {
        val observable = api.getResult(id)
        val mapper = ConverterFunction(3, scheduler)
        return SingleFlatMap(SingleMap(observable, mapper), ResultFlattener.INSTANCE)
    }
}
