/*
 * Chat list item for an appointment date: count returns a layout resource id, and provideValue
 * returns a string id built from the date.
 */
package unnamed

import java.time.LocalDateTime
import ru.avapeter.selfservice.R

class AppointmentDateChatItem(val date: LocalDateTime) : AdapterItem {

    override fun count(): Int = R.layout.cell_chat_appointment_date

    val stableId: String = "appointment-date-${date}"

    override fun provideValue(): Any {
        return stableId
    }
}
