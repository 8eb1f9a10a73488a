/*
 * A tab cell for the appointment layout whose value is the selected tab's toString text.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.Tabs

data class TabCell(
    val currentSelect: Tabs,
) : ValueProvider<Any> {
    override fun count(): Int = R.layout.cell_appointment_tab

    override fun provideValue(): Any = tabLabel

    /**
     * Computed once, when the cell is built.
     */
    val tabLabel: String = currentSelect.toString()
}
