package unnamed

/**
 * Sends an eco step rating through the step gateway.
 */
class SendEcoStepRatingUseCase(val api: EcoStepSource)
