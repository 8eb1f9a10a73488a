/*
 * Primary button list cell. count() returns its layout resource, and label repeats title.
 */
package unnamed

import ru.avapeter.selfservice.R

class PrimaryButtonCell(val title: String) : Countable {

  val layoutRes: Int = R.layout.cell_primary_button

  override fun count(): Int = layoutRes

  val minHeight: Int = 15
  val paddingTop: Int = 16
  val paddingBottom: Int = 16

  val label: String = title
}
