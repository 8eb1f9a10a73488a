/*
 * Single-method callback that receives an error placeholder model.
 */
package unnamed

interface ErrorCallback {
    fun onError(model: AbstractPlaceholder)
}
