/*
 * Empty marker interface with no members.
 */
package unnamed

interface Marker
