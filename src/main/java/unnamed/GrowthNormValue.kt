/*
 * Pairs a growth measurement value with its pediatric norm status.
 */
package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

class GrowthNormValue(val value: Float, val normStatus: PediatricsGrowthNormStatus)
