package unnamed

import ru.avapeter.selfservice.R

/**
 * The secondary (outlined) button cell; SecondaryButtonCellDelegate binds it and sets its own click action.
 */
class SecondaryButtonCell(val title: String) : Countable {

  override fun count(): Int = R.layout.cell_secondary_button
}
