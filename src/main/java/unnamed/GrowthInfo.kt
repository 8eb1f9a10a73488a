package unnamed

/**
 * The measurements of one growth record, each with its norm status; null where not measured.
 */
class GrowthInfo(
    val height: GrowthNormValue?,
    val weight: GrowthNormValue?,
    val head: GrowthNormValue?
)
