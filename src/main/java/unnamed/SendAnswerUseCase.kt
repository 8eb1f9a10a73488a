package unnamed

/**
 * Sends the state-control answer through the gateway it holds.
 */
class SendAnswerUseCase(val repository: StateControlGateway)
