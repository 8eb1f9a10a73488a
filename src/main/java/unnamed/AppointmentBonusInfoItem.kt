/*
 * Holds a bonus amount text and returns its cell layout resource id from count().
 */
package unnamed

import ru.avapeter.selfservice.R

class AppointmentBonusInfoItem(@JvmField val amount: String) : Countable {
    @JvmField
    val layoutResId = R.layout.cell_confirm_appointment_bonus_info

    override fun count(): Int = layoutResId
}
