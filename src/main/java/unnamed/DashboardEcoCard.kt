/*
 * Holds a cycle and its eco cells; count returns a layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class DashboardEcoCard(
    val cycle: String,
    items: ArrayList<EcoCell>
): Countable {

    val items: List<EcoCell> = items

    override fun count() = R.layout.cell_dashboard_eco_card
}
