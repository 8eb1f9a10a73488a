/*
 * Extends StoriesCallback with one notification for when a touch is released.
 */
package unnamed

interface TouchReleaseCallback: StoriesCallback {
    fun onTouchReleased()
}
