/*
 * Callback whose onResult receives an ErrorBodyConverter2 value.
 */
package unnamed

interface IconActionButtonCellClickCallback<T> {
    fun onResult(result: ErrorBodyConverter2)
}
