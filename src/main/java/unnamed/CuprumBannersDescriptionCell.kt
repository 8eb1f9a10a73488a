/*
 * Singleton cell for the banners description layout, where count() returns that layout's resource
 * id.
 */
package unnamed

import ru.avapeter.selfservice.R

object CuprumBannersDescriptionCell : CellItem {
    override fun count(): Int = layoutId
    val layoutId = R.layout.cell_cuprum_banners_description
}
