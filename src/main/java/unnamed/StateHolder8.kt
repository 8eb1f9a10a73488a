/*
 * An immutable wrapper that holds a single TextFormatter as its value.
 */
package unnamed

class StateHolder8(val value: TextFormatter)
