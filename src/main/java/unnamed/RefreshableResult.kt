package unnamed

/**
 * Adds no members; it only joins Named2 and kotlin.Function under one type.
 */
interface RefreshableResult<out R> : Named2<R>, Function<R>
