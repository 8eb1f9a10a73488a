package unnamed

/**
 * Wraps one RecordInfoFetcher (the chat list pages) and adds no state of its own.
 */
class ChatListUseCase(val item: RecordInfoFetcher)
