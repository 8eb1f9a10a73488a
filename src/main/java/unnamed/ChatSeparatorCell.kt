package unnamed

import ru.avapeter.selfservice.R

/**
 * Shows the appointment-date mark that ChatItemsBuilder puts between messages; its layout binds nothing.
 */
class ChatSeparatorCell : BaseViewHolderAdapter<AppointmentDateChatItem>(R.layout.cell_chat_appointment_date)
