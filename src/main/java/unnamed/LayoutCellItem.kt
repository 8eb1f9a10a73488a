package unnamed

import ru.avapeter.selfservice.R

/**
 * The cell that stood in LayoutItem.kt under the same name as the delegate base LayoutItem; renamed so
 * both can exist. Its view type (count) is the zero-data layout.
 */
class LayoutCellItem : ValueProvider<Int> {

    val layoutRes: Int = R.layout.cell_dashboard_zero_data
    // Derived from the helper's value for a missing record state
    val itemId: Int = ((null as Int?) ?: -1) - 31783814 + ((null as Int?) ?: -1)
    val args: List<SpannableActionData> = emptyList()

    override fun count(): Int = layoutRes

    override fun provideValue(): Int = itemId

    constructor(mask: Int)

    /**
     * This constructor always throws, so only the Int constructor can create an instance.
     */
    constructor() {
        throw NullPointerException()
    }
}
