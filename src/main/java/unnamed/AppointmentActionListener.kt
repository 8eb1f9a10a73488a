/*
 * Extends StoriesCallback with one extra onPress callback for implementers to handle.
 */
package unnamed

interface AppointmentActionListener : StoriesCallback {
    fun onPress()
}
