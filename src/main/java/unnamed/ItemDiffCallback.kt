package unnamed

import androidx.recyclerview.widget.WcPjdYFJKvEWfFYe2iD

class ItemDiffCallback : WcPjdYFJKvEWfFYe2iD.V4hbTMcyoa<CellItem>() {

    override fun iWxGtQnFK3Ejj4XQu0(oldItem: CellItem, newItem: CellItem): Boolean {
        return oldItem == newItem
    }

    override fun X3Yl47W6qeLqh(oldItem: CellItem, newItem: CellItem): Boolean {
        // Different classes never match; same-class items compare by provideValue() when both are
        // AdapterItem, otherwise by hashCode().
        if (oldItem::class.java == newItem::class.java) {
            return if (oldItem is AdapterItem && newItem is AdapterItem) {
                oldItem.provideValue() == newItem.provideValue()
            } else {
                oldItem.hashCode() == newItem.hashCode()
            }
        }
        return false
    }
}
