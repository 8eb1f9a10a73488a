/*
 * Internal holder of one nullable Payload value.
 */
package unnamed

internal class ValueWrapper(val value: Payload?)
