package unnamed

/**
 * Adds no members to Named2; covariant T lets a subtype's value stand for a supertype's.
 */
interface NamedValue<out T : Any> : Named2<T>
