/*
 * Wraps a single CounterSource, exposed read-only as metadata.
 */
package unnamed

class DoctorCellData(val metadata: CounterSource)
