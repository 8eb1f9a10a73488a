package unnamed

/**
 * The telemed chat's sent-messages counter: ChatViewModelProvider passes it to TelemedChatPresenter,
 * which reads schedule.getAndIncrementMessagesSent().
 */
class MessagesSentUseCase(val schedule: CounterSource)
