package unnamed


/**
 * The annotation targets the backing field, and its argument differs from the property name.
 */
class EhrNameHolder(
    @field:jwmApF5SgRYOLAzhVn5OHSlX("newEhrName")
    private val ehrName: String
)
