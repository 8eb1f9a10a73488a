package unnamed

/**
 * Adds no members to ValueMapper; T is invariant, as ValueMapper takes it in.
 */
interface ValueListMapper<T : Any> : ValueMapper<T>
