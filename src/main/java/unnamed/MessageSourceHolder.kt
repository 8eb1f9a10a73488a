/*
 * Holds one SearchStateProvider reference, exposed as source, and has no behavior.
 */
package unnamed

class MessageSourceHolder(
    val source: SearchStateProvider,
)
