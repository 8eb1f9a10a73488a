/*
 * Combines Named2 and BaseFunction under one covariant type parameter.
 */
package unnamed

interface RefreshableResult<out R> : Named2<R>, BaseFunction<R>
