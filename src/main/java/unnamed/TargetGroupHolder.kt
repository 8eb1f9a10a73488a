/*
 * Wraps one ResourceProvider as a read-only group property.
 */
package unnamed

class TargetGroupHolder(val group: ResourceProvider)
