/*
 * Stories callback that also accepts a zoom factor as a float.
 */
package unnamed

interface ZoomListener : StoriesCallback {
    fun setZoom(zoom: Float)
}
