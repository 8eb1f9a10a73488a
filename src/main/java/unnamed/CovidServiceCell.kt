/*
 * Wraps one CovidService as a list cell; count() returns its layout id, stableId the service name.
 */
package unnamed

import ru.avapeter.selfservice.R

data class CovidServiceCell(val service: CovidService): CellItem {

    val stableId: String = service.name
    override fun count(): Int = layoutRes
    val layoutRes: Int = R.layout.cell_covid_service
}
