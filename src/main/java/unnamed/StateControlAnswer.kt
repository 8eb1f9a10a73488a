/*
 * Gson model whose status comes from JSON key status and may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.statecontrol.model.StateControlAnswerType

class StateControlAnswer(
    @SerializedName("status")
    private val status: StateControlAnswerType?
)
