/*
 * Card flags, with only selection mutable; count returns the card's layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class DashboardPediatricsCard(
    val isLoading: Boolean,
    val isExpanded: Boolean,
    val isEmpty: Boolean,
    var isSelected: Boolean
) : Countable {
    override fun count(): Int = R.layout.cell_dashboard_pediatrics_card
}
