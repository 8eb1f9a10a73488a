package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * Sends the survey answers under the selected EHR id.
 */
interface CommonSendSurveyUseCase {
    fun sendSurvey(ehrId: EhrId, request: SurveyRequest): Single<ItemState>
}
