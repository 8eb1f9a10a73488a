package unnamed

/**
 * The messages ChatItemsBuilder builds its cells from; a new holder replaces the old one on each update.
 */
class ListHolder<T>(@JvmField val value: List<T>)
