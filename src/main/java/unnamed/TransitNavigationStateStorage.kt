/*
 * Stores a boolean checked flag, written by setChecked and read through isChecked.
 */
package unnamed

interface TransitNavigationStateStorage {

    fun setChecked(value: Boolean)

    val isChecked: Boolean
}
