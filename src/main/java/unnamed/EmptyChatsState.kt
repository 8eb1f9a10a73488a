/*
 * A single shared AbstractPlaceholder instance with no data of its own.
 */
package unnamed

object EmptyChatsState : AbstractPlaceholder()
