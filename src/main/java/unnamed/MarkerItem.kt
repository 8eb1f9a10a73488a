/*
 * An empty interface with no members, used only to mark types.
 */
package unnamed

interface MarkerItem
