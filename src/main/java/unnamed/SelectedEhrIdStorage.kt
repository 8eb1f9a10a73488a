package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * Keeps the EHR (medical card) the patient has selected; EhrId(-1) while none is.
 * The repositories read it through getDoctor() before each request.
 */
class SelectedEhrIdStorage {

    val selectedId: StateHolder<EhrId> = StateHolder(EhrId(-1))

    fun getDoctor(): Single<EhrId> = Single.fromCallable { selectedId.value }

    /** The selected id as a number (-1: none); the EHR list's load keeps it (EhrListSelectionConsumer). */
    fun getTimeMillis(): Long = selectedId.value.value

    fun setEhrId(id: Long) {
        selectedId.value = EhrId(id)
    }
}
