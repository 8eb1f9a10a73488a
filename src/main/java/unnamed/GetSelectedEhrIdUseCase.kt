package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * Gives the id of the EHR the user has selected, as the repository stores it.
 */
class GetSelectedEhrIdUseCase(val repository: EhrRepository) {

    fun getSelectedEhrId(): Single<EhrId> = repository.getEhrIdResult()
}
