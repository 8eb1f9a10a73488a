/*
 * A text cell with caption, content and an optional delta; count() reports its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

internal data class GrowthIndicatorTextCell(
    val caption: String,
    val content: String,
    val delta: String?
) : Countable {

    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_growth_indicator
}
