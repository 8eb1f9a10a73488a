/*
 * Wraps one SearchStateProvider as the read-only payload property.
 */
package unnamed

class PayloadHolder2(
    val payload: SearchStateProvider,
)
