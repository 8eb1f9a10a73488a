/*
 * Wraps an optional appointments repository in one read-only property.
 */
package unnamed

class AppointmentsSearchRepository(
  val item: AppointmentsRepository2?
)
