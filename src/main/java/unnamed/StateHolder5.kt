package unnamed

/**
 * Holds one VoxAuthGateway, fixed at construction because the property is val.
 */
class StateHolder5(val state: VoxAuthGateway)
