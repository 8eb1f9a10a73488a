/*
 * Holds one StatusHolder, exposed as the read-only state property.
 */
package unnamed

class StateHolder15(val state: StatusHolder)
