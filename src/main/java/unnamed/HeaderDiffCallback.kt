/*
 * Diff rules for list header cells. A week flipper cell gets a refresh payload only when its
 * weeks, selected date or calendar title differ. Any two doctor header cells count as the same
 * item and always get a change payload. All other cells use the base ItemDiffCallback to decide
 * identity and get no payload.
 */
package unnamed

import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.TimeChooseDoctorHeaderCellDelegate
import ru.syrivel.lk.common.weekflipper.view.delegates.WeekFlipperCellDelegate

class HeaderDiffCallback : ItemDiffCallback() {

    override fun getChangePayload(old: Countable, new: Countable): Any? {
        if (old is WeekFlipperCell && new is WeekFlipperCell) {
            if (old.weeks != new.weeks
                || old.selectedDate != new.selectedDate
                || old.calendarTitle != new.calendarTitle
            ) {
                return WeekFlipperCellDelegate.RefreshPayload
            }
        }
        if (old is DoctorHeaderCell && new is DoctorHeaderCell) {
            return TimeChooseDoctorHeaderCellDelegate.ChangePayload
        }
        return null
    }

    override fun areItemsTheSame(old: Countable, new: Countable): Boolean {
        return if (old is DoctorHeaderCell && new is DoctorHeaderCell) {
            true
        } else {
            super.areItemsTheSame(old, new)
        }
    }

}
