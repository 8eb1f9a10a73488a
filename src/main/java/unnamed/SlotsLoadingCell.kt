/*
 * Stateless singleton cell whose count() returns the slots-loading layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

object SlotsLoadingCell : Countable {

    override fun count() = R.layout.cell_slots_loading

}
