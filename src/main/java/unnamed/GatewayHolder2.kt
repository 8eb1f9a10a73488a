package unnamed

/**
 * Holds a StoriesDependencies value and adds no behavior.
 */
class GatewayHolder2(val gateway: StoriesDependencies)
