/*
 * Computes change payloads for list cells, with the constructor's type choosing which cell kinds
 * are compared. Each branch compares only the fields its cell renders and returns that delegate's
 * payload object, or null when nothing relevant differs. Pairs whose classes don't fit the current
 * type also get null.
 */
package unnamed

import ru.syrivel.lk.appointments.list.view.adapter.AppointmentsListCellDelegate
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.weekflipper.view.delegates.WeekFlipperCellDelegate
import ru.syrivel.lk.chat.conversation.view.adapter.delegates.PatientMessageCellDelegate

// type selects the compared cells: 0 - EHR selector and appointment cells, 1 - week flipper cells, any other - chat message cells
class CellDiffCallback(private val type: Int) : ItemDiffCallback() {

    /**
     * With type 0, any two TabCells count as the same item whatever their contents; every other
     * pair is decided by the parent callback.
     */
    override fun areItemsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        return when {
            type == 0 && oldItem is TabCell && newItem is TabCell -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        return when (type) {
            0 -> when {
                // Only the EHR name is compared, so a change to other fields of selectedEhr yields
                // null and no partial update.
                oldItem is EhrSelectorCell && newItem is EhrSelectorCell -> {
                    if (oldItem.selectedEhr.ehrName != newItem.selectedEhr.ehrName)
                        EhrSelectorCellDelegate.ChangePayload else null
                }
                oldItem is AppointmentListItem && newItem is AppointmentListItem -> {
                    // Any difference in these eight fields yields the payload; if all are
                    // equal, null is returned.
                    if (oldItem.dateTime == newItem.dateTime &&
                        oldItem.dayOfWeek == newItem.dayOfWeek &&
                        oldItem.clinicName == newItem.clinicName &&
                        oldItem.appointmentName == newItem.appointmentName &&
                        oldItem.doctorSpecialities == newItem.doctorSpecialities &&
                        oldItem.appointmentType == newItem.appointmentType &&
                        oldItem.surveyAfterAppointment == newItem.surveyAfterAppointment &&
                        oldItem.questionnaireBeforeAppointment == newItem.questionnaireBeforeAppointment
                        ) null else AppointmentsListCellDelegate.AbTestingPresenter

                }
                else -> null
            }

            1 -> if (oldItem is WeekFlipperCell && newItem is WeekFlipperCell) compareWeekFlipper(
                oldItem,
                newItem
            ) else null
            else -> if (oldItem is PatientMessageCell && newItem is PatientMessageCell) {
                // The two checks are independent, so a message whose status and creation time both
                // changed gets two entries, StatusChanged first and then TimeChanged.
                val payloads = ArrayList<PatientMessageCellDelegate.MessagePayload>()

                val oldMessage = oldItem.message
                val newMessage = newItem.message

                if (oldMessage.status != newMessage.status) {
                    payloads.add(PatientMessageCellDelegate.MessagePayload.StatusChanged)
                }

                if (oldMessage.createdAt != newMessage.createdAt) {
                    payloads.add(PatientMessageCellDelegate.MessagePayload.TimeChanged)
                }
                PatientMessageCellDelegate.ChangesPayload(payloads)
            } else null
        }
    }

    /**
     * Any single difference among weeks, selectedDate and calendarTitle gives RefreshPayload. For
     * example, a new selectedDate within the same weeks still refreshes, and only all three being
     * equal returns null.
     */
    private fun compareWeekFlipper(oldItem: WeekFlipperCell, newItem: WeekFlipperCell): Any? {

        return if (oldItem.weeks != newItem.weeks || oldItem.selectedDate != newItem.selectedDate || oldItem.calendarTitle != newItem.calendarTitle)
            WeekFlipperCellDelegate.RefreshPayload
        else
            null
    }
}
