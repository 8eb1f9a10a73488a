/*
 * A singleton whose count() returns the screen-loading cell layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

object LoadingCell2 : Countable {

    val layoutRes = R.layout.cell_screen_loading

    override fun count() = layoutRes
}
