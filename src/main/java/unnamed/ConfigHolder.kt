/*
 * Wraps one LabeledResultSource in a read-only value property.
 */
package unnamed

class ConfigHolder(val value: LabeledResultSource)
