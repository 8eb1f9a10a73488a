package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

/**
 * A created growth record: its id and norm status.
 */
class GrowthResult(val id: Long, val value: PediatricsGrowthNormStatus?) : ScreenResult
