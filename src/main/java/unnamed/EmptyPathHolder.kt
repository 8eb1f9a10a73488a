/*
 * A single shared instance of AbstractInjector that adds no members of its own.
 */
package unnamed

object EmptyPathHolder : AbstractInjector()
