package unnamed

/**
 * Adds no members to ValueMapper; covariant T allows subtype-to-supertype assignment.
 */
interface ValueListMapper<out T : Any> : ValueMapper<T>
