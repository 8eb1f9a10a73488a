/*
 * Turns a vaccination response into an AnalysisItem whose status is always DONE, carrying over the
 * record's oid, its title and its creation date as the end date.
 */
package unnamed

import java.util.Date

import renrerel.kotlin.datetime.model.DateTimeModel

import ru.syrivel.lk.domain.analyzes.model.AnalysisStatusModel

/**
 * Преобразователь ответа с данными анализа в модель со статусом [AnalysisStatusModel.DONE]
 */
class AnalysisStatusMapper(proxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler(proxyFactory) {

    override fun mapResponse(response: ApiResponse): Any {

        val data = (response as VaccinationResponse).data

        val oid = data.oid
        // A missing title becomes an empty string, and a missing creation date leaves the date
        // slot null instead of wrapping it in DateTimeModel.
        val title = data.title.orEmpty()
        val endDate: Date? = data.creationDate
        val model = AnalysisStatusModel.DONE

        return AnalysisItem(
            oid,
            title,
            false,
            endDate?.let { DateTimeModel(it) },
            model,
            false
        )
    }
}
