/*
 * Wraps a list of banner cells as one horizontal-list adapter item.
 */
package unnamed

import ru.avapeter.selfservice.R

data class DashboardBannerHorizontalListCell(
        val bannersCardsCells: List<Countable>
) : AdapterItem {
    val layoutId = R.layout.cell_banner_horizontal_list
    /**
     * For example, three banners give layoutId + 3 as a string, so any two lists of the same size
     * share an id.
     */
    val itemId = (bannersCardsCells.size + layoutId).toString()

    override fun count(): Int = layoutId

    override fun provideValue(): Any = itemId
}
