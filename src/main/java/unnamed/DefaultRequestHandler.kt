/*
 * Singleton with no members of its own; all behaviour comes from AbstractPlaceholder.
 */
package unnamed

object DefaultRequestHandler : AbstractPlaceholder() {}
