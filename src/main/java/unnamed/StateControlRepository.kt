/*
 * Builds RxJava Singles for the state-control API and returns them without subscribing.
 * sendStateAnswer wraps the status in a request body and maps the Retrofit response through mapper
 * into an Optional. It then flat-maps that Optional into a Single via toSingle. requestDoctorCall
 * chains the session source's pagedInfections Single into a DoctorCallRequester, which is built
 * from this repository and the two given strings.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.statecontrol.api.services.StateControlApiService
import ru.syrivel.lk.domain.statecontrol.model.StateControlAnswerType
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import retrofit2.Response as ApiResponse
import unnamed.DoctorCallRequester as DoctorCallFlatMapper

internal class StateControlRepository(
    val apiService: StateControlApiService,
    private val sessionSource: PagedInfectionsProvider,
    val mapper: DefaultValueProvider,
): StateControlGateway {
    override fun sendStateAnswer(state: StateControlAnswerType, sessionId: Long): SingleFlatMap<*, *> {
        val postData = StateControlAnswer(status = state)
        val request = apiService.sendAnswer(sessionId, postData)
        return SingleFlatMap(
            SingleMap(request, mapper as Function<ApiResponse<ApiResponse2>, Optional<Any>>),
            Function { answer: Optional<Any> -> answer.toSingle() }
        )

    }

    override fun requestDoctorCall(callbackNumbersDeclineReason: String, callbackNumbersNotes: String): SingleFlatMap<*, *> {
        return SingleFlatMap(
            sessionSource.pagedInfections(),
            DoctorCallFlatMapper(this, callbackNumbersDeclineReason, callbackNumbersNotes) as Function<Any, SingleSource<Any>>
        )
    }

}
