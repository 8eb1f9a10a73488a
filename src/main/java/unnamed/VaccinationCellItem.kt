/*
 * Wraps one vaccination for a list and returns its layout resource id from count().
 */
package unnamed

import androidx.annotation.LayoutRes

import ru.avapeter.selfservice.R

class VaccinationCellItem(val vaccination: VaccinationData) : Countable {
    override fun count() = layoutId

    @LayoutRes
    val layoutId: Int = R.layout.cell_seasonal_vaccination
}
