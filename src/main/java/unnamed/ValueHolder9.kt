/*
 * Wraps a single DecisionsApi reference in a holder object.
 */
package unnamed

class ValueHolder9(val value: DecisionsApi)
