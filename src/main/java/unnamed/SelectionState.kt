/*
 * Declares selection that accepts Long ids but exposes them as strings.
 */
package unnamed

interface SelectionState {

    val selectedIds: Set<String>

    fun clearSelection()

    fun selectId(id: Long)
}
