package unnamed

/**
 * Wraps one HeldItem and adds no state of its own.
 */
class ItemHolder4(val item: HeldItem)
