package unnamed

import ru.avapeter.selfservice.R

/**
 * The covid banner cell of the choose-patient screen, showing the contact centre phone.
 */
class CovidBannerCell(val servicePhone: String) : CellItem {
    override fun count(): Int = R.layout.cell_covid_banner
}
