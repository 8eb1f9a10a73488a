/*
 * Contract for two state-control requests, sending a session's state answer and asking for a
 * doctor callback, each returned as an RxJava flat-mapped Single.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.statecontrol.model.StateControlAnswerType

/**
 * State-control requests, as StateControlRepository implements them.
 */
interface StateControlGateway {
    fun sendStateAnswer(state: StateControlAnswerType, sessionId: Long): SingleFlatMap<*, *>

    fun requestDoctorCall(callbackNumbersDeclineReason: String, callbackNumbersNotes: String): SingleFlatMap<*, *>
}
