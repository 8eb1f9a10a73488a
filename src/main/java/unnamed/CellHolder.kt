/*
 * Wraps a single CounterSource, exposed read-only as model.
 */
package unnamed

class CellHolder(val model: CounterSource)
