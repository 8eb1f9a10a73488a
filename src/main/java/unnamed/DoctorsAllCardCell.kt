/*
 * Singleton cell whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

object DoctorsAllCardCell : Countable {
    @JvmField
    val layoutId = R.layout.cell_doctors_all_card

    override fun count() = layoutId
}
