package unnamed

/**
 * Sends the app rating feedback through the repository.
 */
class SendAppRatingFeedbackUseCase(@JvmField val repository: SingleRequestFactory)
