/*
 * Adapter whose items render through a single delegate built with the given formatter.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class DateHeaderAdapter(dateTimeFormatter: DateTimeFormatter) : ItemsAdapter(ItemDiffCallback()),
    IndexPredicate {

    init {
        delegatesManager.addDelegate(InvoiceDetailDelegate(dateTimeFormatter))
    }

    /**
     * The index is ignored; the result is true only when two or more items are present.
     */
    override fun test(index: Int) = itemCount > 1
}
