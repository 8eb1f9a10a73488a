/*
 * Decides list identity and partial-update payloads for cells in two modes picked by variant. In
 * mode 0, header, loading and empty schedule cells match by type alone, and doctor cells always
 * get a payload. The other mode uses the base identity rule and adds a payload only when an EHR
 * name or info text changed.
 */
package unnamed

import ru.syrivel.lk.appointments.make.schedule.view.adapter.delegates.ScheduleDoctorCellDelegate
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate

// variant 0 holds the schedule list rules, any other value the EHR selector list rules
class CellDiffCallback(val variant: Int) : ItemDiffCallback() {

    override fun areItemsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        return when (variant) {
            // Each of these three cell kinds counts as one item whatever its contents, so any two
            // headers match; other cells fall back to the base rule.
            0 -> oldItem is ScheduleHeaderCell && newItem is ScheduleHeaderCell ||
                    oldItem is ScheduleLoadingCell && newItem is ScheduleLoadingCell ||
                    oldItem is ScheduleEmptyCell && newItem is ScheduleEmptyCell ||
                    super.areItemsTheSame(oldItem, newItem)
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        when (variant) {
            // Any doctor-cell pair gets the payload, even when nothing in it differs.
            0 -> return if (oldItem is ScheduleDoctorCell && newItem is ScheduleDoctorCell) {
                ScheduleDoctorCellDelegate.Payload
            } else {
                null
            }
            else -> {
                var payload: Any? = null
                // Two EHR cells with the same name, for example, leave payload null.
                if (oldItem is EhrSelectorCell && newItem is EhrSelectorCell &&
                    oldItem.ehr.ehrName != newItem.ehr.ehrName
                ) {
                    payload = EhrSelectorCellDelegate.Payload
                } else if (oldItem is InfoCell && newItem is InfoCell) {
                    // An InfoCell pair gets a payload only if its title, subtitle or description
                    // differs.
                    if (newItem.title != oldItem.title ||
                        newItem.subtitle != oldItem.subtitle ||
                        newItem.description != oldItem.description
                    ) {
                        payload = InfoCellDelegate.Payload
                    }
                }
                return payload
            }
        }
    }
}
