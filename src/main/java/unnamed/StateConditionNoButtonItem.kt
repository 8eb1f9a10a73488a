/*
 * Cell item with no data; count() returns the no-button state condition layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

class StateConditionNoButtonItem : CellItem {
  override fun count(): Int = layoutId
  val layoutId: Int = R.layout.cell_state_condition_no_button
}
