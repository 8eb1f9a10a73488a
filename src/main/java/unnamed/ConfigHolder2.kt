package unnamed

/**
 * Holds one VoxAuthGateway, fixed at construction and never reassigned.
 */
class ConfigHolder2(val config: VoxAuthGateway)
