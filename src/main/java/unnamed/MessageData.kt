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
 * fields; every message has a creation time and an author type, the other keys may be absent.
 */
class MessageData {

    @SerializedName("id")
    val id: Long = 0

    @SerializedName("chatId")
    val chatId: Long = 0

    @SerializedName("text")
    val text: String? = null

    @SerializedName("createdAt")
    @JsonAdapter(LocalDateTimeAdapter::class)
    lateinit var createdAt: LocalDateTime
        private set

    @SerializedName("authorType")
    lateinit var authorType: MessageAuthorType
        private set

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
