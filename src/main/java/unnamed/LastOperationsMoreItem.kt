/*
 * Cell whose count() returns its layout resource and which carries a position.
 */
package unnamed

import ru.avapeter.selfservice.R

class LastOperationsMoreItem(val position: Int) : Countable {
  override fun count(): Int = R.layout.cell_payments_last_operations_more_item
}
