/*
 * A data-class cell pairing a button configuration with its click event; count() returns its
 * layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

data class IconActionButtonCell<T : ErrorBodyConverter2>(
    val viewConfiguration: IconActionButtonConfiguration,
    val clickEvent: T
) : CellItem {
    val layoutId = R.layout.cell_icon_action_button
    override fun count(): Int {
        return layoutId
    }

}
