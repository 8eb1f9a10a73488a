/*
 * Declares a subtype of MarkerItem that adds no members of its own.
 */
package unnamed

interface MarkerItemType : MarkerItem
