/*
 * Nullable start and end bounds for subclasses such as AppointmentPushMessageModel.
 */
package unnamed

abstract class BaseRange(
        val start: Long?,
        val end: Long?
) {

}
