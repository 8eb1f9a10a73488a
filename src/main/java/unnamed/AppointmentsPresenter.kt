/*
 * Holds an AppointmentsRepository2 as a read-only property and has no behaviour.
 */
package unnamed

class AppointmentsPresenter(val repository: AppointmentsRepository2)
