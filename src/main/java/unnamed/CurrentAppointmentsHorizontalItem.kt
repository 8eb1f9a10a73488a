/*
 * Wraps a list of countable items as a dashboard cell that reports an id string as its value and a
 * layout resource as its count.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class CurrentAppointmentsHorizontalItem(
  val items: java.util.ArrayList<Countable>
) : ValueProvider<Any> {

  /**
   * Item count plus a fixed offset, as text: three items give "2131558498".
   */
  private val id: String = (items.size + 2131558495).toString()

  private val layoutId: Int = R.layout.cell_dashboard_current_appointments_horizontal_list

  override fun provideValue(): Any {
    return id
  }

  override fun count(): Int {
    return layoutId
  }

}
