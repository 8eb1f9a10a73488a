/*
 * Wraps a single ErrorStateMapper, exposed as the public delegate property.
 */
package unnamed

class StateHolder14(val delegate: ErrorStateMapper)
