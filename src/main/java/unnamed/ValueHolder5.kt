/*
 * Holds one nullable Gateway reference, useCases, and has no behaviour.
 */
package unnamed

class ValueHolder5(val useCases: Gateway?)
