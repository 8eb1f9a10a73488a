package unnamed

/**
 * Держатель шлюза.
 */
internal class GatewayHolder (val gateway: DoctorsDataProvider)
