/*
 * Marks two NamedDateItem entries as changed when their name or date differs.
 */
package unnamed

class ItemComparator2 : ItemDiffCallback<Countable>() {

    override fun compare(oldItem: Countable, newItem: Countable): Any? {
        if (oldItem is NamedDateItem &&
            newItem is NamedDateItem
        ) {
            if (oldItem.name != newItem.name || oldItem.date != newItem.date) {
                return ItemPayload.ChangePayload
            }
        }

        // Any other pair, including unchanged ones, yields no payload.
        return null
    }
}
