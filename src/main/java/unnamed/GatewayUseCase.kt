package unnamed

/**
 * Sends an eco step wish message through the step gateway.
 */
class GatewayUseCase(val api: EcoStepSource)
