/*
 * Callback with a single method, onAction, which takes no arguments and returns nothing.
 */
package unnamed

interface OnActionListener {
    fun onAction()
}
