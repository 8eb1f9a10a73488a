/*
 * Wraps one SearchStateProvider in a read-only property named reference.
 */
package unnamed

class ReferenceHolder3(val reference: SearchStateProvider)
