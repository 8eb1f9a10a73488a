/*
 * Wraps a FeatureToggles instance in a single read-only holder.
 */
package unnamed

class BoxedItem(val value: FeatureToggles)
