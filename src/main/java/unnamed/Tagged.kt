/*
 * Marker interface with no members, for identifying implementing types through type checks.
 */
package unnamed

interface Tagged
