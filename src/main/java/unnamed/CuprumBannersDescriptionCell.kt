package unnamed

import ru.avapeter.selfservice.R

/**
 * A stateless singleton, so every use shares one instance and layout.
 */
object CuprumBannersDescriptionCell : CellItem {
    override val layoutId = R.layout.cell_cuprum_banners_description
}
