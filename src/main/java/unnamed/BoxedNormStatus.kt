/*
 * Wraps a PediatricsGrowthNormStatus so it can be passed as a ScreenResult.
 */
package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

class BoxedNormStatus(val normStatus: PediatricsGrowthNormStatus) : ScreenResult
