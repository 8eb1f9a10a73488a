/*
 * List cell for a configurable banner, with cutBottomMargin flagging removal of the bottom margin;
 * count() and id both return the cell_configurable_banner layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R

data class ConfigurableBannerCell(
        val model: ConfigurableBannerModel,
        val cutBottomMargin: Boolean //Вырезать отступ снизу
) : CellItem {
    val layoutRes: Int = R.layout.cell_configurable_banner

    override fun count(): Int = layoutRes

    val id: Any
        get() = R.layout.cell_configurable_banner
}
