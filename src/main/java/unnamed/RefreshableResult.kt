package unnamed

/**
 * Adds no members; it only joins Named and kotlin.Function under one type.
 */
interface RefreshableResult<out R> : Named, Function<R>
