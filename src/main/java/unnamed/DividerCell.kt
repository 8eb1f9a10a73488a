package unnamed

import ru.avapeter.selfservice.R

/**
 * A horizontal line between cells. dividerVisibility is a View visibility (VISIBLE, GONE...);
 * null leaves the line visible. Paddings are in dp.
 */
class DividerCell @JvmOverloads constructor(
    @JvmField val dividerVisibility: Int? = null,
    @JvmField val paddingTop: Int = 0,
    @JvmField val paddingBottom: Int = 0
) : CellItem {
    override fun count(): Int = R.layout.cell_divider
}
