/*
 * Groups a GatewayRepository, an EhrRepository and an EhrSettingsChangeProducer into one object.
 */
package unnamed

class ThreePartHolder(
    val first: GatewayRepository,
    val second: EhrRepository,
    val third: EhrSettingsChangeProducer
)
