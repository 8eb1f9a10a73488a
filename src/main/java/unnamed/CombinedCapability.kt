/*
 * Combines the item-providing and result-listening contracts into a single type.
 */
package unnamed

interface CombinedCapability : ItemProvider, ResultListener
