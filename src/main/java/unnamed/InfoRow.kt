package unnamed

import ru.avapeter.selfservice.R

/**
 * A caption over its value, as the rows of the vaccination screen; paddings are in dp.
 */
class InfoRow(
    @JvmField val caption: String?,
    @JvmField val content: String?,
    @JvmField val paddingTop: Int,
    @JvmField val paddingBottom: Int
) : Countable {
    override fun count(): Int = R.layout.cell_info_row
}
