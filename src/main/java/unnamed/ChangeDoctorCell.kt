package unnamed

import ru.avapeter.selfservice.R

/**
 * The row that ends an empty appointment type list and offers to choose another doctor; the
 * adapter's ZeroDataCell shows it.
 */
class ChangeDoctorCell(val iconRes: Int?, val buttonTextRes: Int, val minHeightDp: Int) : Countable {
    override fun count() = R.layout.cell_zero_data_for_empty_slot
}
