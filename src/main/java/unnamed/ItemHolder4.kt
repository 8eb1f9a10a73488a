package unnamed

/**
 * Wraps one RecordInfoFetcher (the chat list pages) and adds no state of its own.
 */
class ItemHolder4(val item: RecordInfoFetcher)
