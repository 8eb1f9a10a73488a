/*
 * A list item with a fixed layout resource and a fixed string key, returned by count() and
 * provideValue().
 */
package unnamed

import ru.avapeter.selfservice.R

class CabinetButtonItem : AdapterItem {
    override fun count(): Int = layoutRes
    override fun provideValue(): Any = cellKey
    val layoutRes = R.layout.cell_cabinet_button
    val cellKey = "show_cabinet_cell"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CabinetButtonItem) return false

        // Both fields are constants, so any two instances compare equal and have the same hash
        // code.
        if (layoutRes != other.layoutRes) return false
        if (cellKey != other.cellKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutRes
        result = 31 * result + cellKey.hashCode()
        return result
    }
}
