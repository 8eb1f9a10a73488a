package unnamed

/**
 * Sends the push token through [repository]; UpdatePushTokenWorker calls it.
 */
class UpdatePushTokenUseCase(val repository: PushRepository)
