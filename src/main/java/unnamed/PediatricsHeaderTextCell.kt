/*
 * A list cell whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class PediatricsHeaderTextCell: Countable {
    @JvmField
    val layoutId: Int = R.layout.cell_pediatrics_header_text

    override fun count() = layoutId
}
