/*
 * Declares one callback through which chat results arrive as placeholders.
 */
package unnamed

interface ChatEventBus {

    fun onResult(result: AbstractPlaceholder)
}
