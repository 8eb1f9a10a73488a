package unnamed

/**
 * Loads an eco step through the step gateway.
 */
class GetEcoStepUseCase(val api: EcoStepSource)
