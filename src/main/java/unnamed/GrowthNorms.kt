package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * Growth norms for one date; any of the three values may be absent.
 */
class GrowthNorms(
    val selectedDate: DateModel,
    val maleGrowth: GrowthNormValue?,
    val femaleGrowth: GrowthNormValue?,
    val averageGrowth: GrowthNormValue?
)
