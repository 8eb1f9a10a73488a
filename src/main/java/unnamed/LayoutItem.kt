package unnamed

import ru.avapeter.selfservice.R

class LayoutItem : Countable, ValueProvider {

    override val layoutRes: Int = R.layout.cell_dashboard_zero_data
    // Derived from the helper's value for a missing record state
    override val itemId: Int = (null as RecordState5?).intOrMinusOne() - 31783814 + (null as RecordState5?).intOrMinusOne()
    val args: List<SpannableActionData> = emptyList()

    constructor(mask: Int)

    /**
     * This constructor always throws, so only the Int constructor can create an instance.
     */
    constructor() {
        throw NullPointerException()
    }
}
