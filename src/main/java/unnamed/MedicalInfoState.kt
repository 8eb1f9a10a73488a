/*
 * Three screen states: idle, failed with its Throwable, or loaded with feed items and EHR models.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

sealed class MedicalInfoState {
    object IdleState : MedicalInfoState()
    class ErrorState(val error: Throwable) : MedicalInfoState()
    class LoadedState(val items: List<Feed>, val ehrModels: List<EhrModel>) : MedicalInfoState()
}
