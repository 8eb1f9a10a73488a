package unnamed

import ru.avapeter.selfservice.R

/**
 * The "more items" button cell; MoreItemsCellDelegate binds it.
 */
class MoreItemsCell : Countable {
    override fun count(): Int = R.layout.cell_more_items
}
