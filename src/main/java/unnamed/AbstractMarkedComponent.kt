/*
 * Gives BaseComponent subclasses the ComponentMarker type without adding any members.
 */
package unnamed

abstract class AbstractMarkedComponent : BaseComponent(), ComponentMarker
