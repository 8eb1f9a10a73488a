package unnamed

import androidx.annotation.StringRes
import ru.avapeter.selfservice.R

/**
 * Shown under the time slots when the doctor has free dates: title changes the doctor, subtitle
 * jumps to the first available date (the two actions TimeChooseAdapter gives this cell).
 */
data class DoctorSearchAction(
    @StringRes val title: Int,
    @StringRes val subtitle: Int
) : Countable {
    override fun count(): Int = R.layout.cell_zero_data_for_empty_slot_in_this_week
}
