package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.statecontrol.api.services.StateControlApiService
import ru.syrivel.lk.domain.statecontrol.model.StateControlAnswerType

internal class StateControlRepository(
    private val apiService: StateControlApiService,
    private val sessionSource: PagedInfectionsProvider,
    private val mapper: DefaultValueProvider,
    private val scheduler: StateControlScheduler
): StateControlGateway {
    /**
     * The answer request is wrapped before StateControlAnswerMapper converts its result.
     */
    override fun sendStateAnswer(state: StateControlAnswerType, sessionId: Long): SingleFlatMap<*, *> {
        val postData = StateControlAnswer(state = state)
        val request = apiService.sendAnswer(sessionId, postData)
        return SingleFlatMap(
            SingleMap(request, IndexedFunction(10, scheduler)),
            StateControlAnswerMapper
        )

    }

    /**
     * A session is obtained first; DoctorCallFlatMapper then receives this repository and both
     * strings.
     */
    override fun requestDoctorCall(callbackNumbersDeclineReason: String, callbackNumbersNotes: String): SingleFlatMap<*, *> {
        return SingleFlatMap(
            sessionSource.createSource(),
            DoctorCallFlatMapper(this, callbackNumbersDeclineReason, callbackNumbersNotes)
        )
    }

}
