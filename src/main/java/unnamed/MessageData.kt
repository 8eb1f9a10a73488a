package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import ru.syrivel.lk.data.common.api.typeadapters.LocalDateTimeAdapter
import ru.syrivel.lk.domain.chat.conversation.model.message.ChatAction
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus
import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType

/**
 * One message of a doctor chat, as the REST calls and the socket deliver it. Gson fills the
 * fields; a key that is absent leaves its field null.
 */
class MessageData {

    @SerializedName("chatId")
    val chatId: Long = 0

    @SerializedName("text")
    val text: String? = null

    @SerializedName("createdAt")
    @JsonAdapter(LocalDateTimeAdapter::class)
    val createdAt: LocalDateTime? = null

    @SerializedName("authorType")
    val authorType: MessageAuthorType? = null

    @SerializedName("appointmentDateTime")
    @JsonAdapter(LocalDateTimeAdapter::class)
    val appointmentDateTime: LocalDateTime? = null

    @SerializedName("companionMessageStatus")
    val companionMessageStatus: CompanionMessageStatus? = null

    @SerializedName("patientMessageUUID")
    val patientMessageUUID: String? = null

    @SerializedName("companionMessageActions")
    val companionMessageActions: List<ChatAction>? = null
}
