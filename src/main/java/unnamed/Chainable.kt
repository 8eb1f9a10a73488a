/*
 * Single-method contract: implementers supply self(), which yields a Chainable.
 */
package unnamed

interface Chainable {
    fun self(): Chainable
}
