/*
 * Wraps one CounterSource instance, exposed through the read-only source property.
 */
package unnamed

class SourceHolder3(val source: CounterSource)
