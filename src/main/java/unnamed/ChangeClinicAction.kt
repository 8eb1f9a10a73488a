package unnamed

import androidx.annotation.StringRes
import ru.avapeter.selfservice.R

/**
 * Shown when the doctor has no free dates: title changes the doctor; changing the clinic is
 * offered too, with disabledReason as its text when the clinic cannot be changed.
 */
data class ChangeClinicAction(
    @StringRes val disabledReason: Int?,
    @StringRes val title: Int
) : Countable {
    override fun count(): Int = R.layout.cell_zero_data_for_empty_slot
}
