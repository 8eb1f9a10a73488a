/*
 * Closed set of growth screen states; only the loaded info, the norm status with its measurement
 * time and the error message carry data.
 */
package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

sealed class GrowthState {

    object Loading : GrowthState()
    object Empty : GrowthState()
    class Info(val info: GrowthInfo) : GrowthState()

    object Idle : GrowthState()
    class NormStatus(val measuredAt: Long, val normStatus: PediatricsGrowthNormStatus) : GrowthState()
    class Error(val message: String) : GrowthState()
}
