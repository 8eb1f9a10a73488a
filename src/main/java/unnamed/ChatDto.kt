/*
 * Gson model of one chat list page: pageInfo carries the page numbers and data the chats, each
 * with its doctor, status, unread count, latest message and survey triggers.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel

/**
 * One page of the chat list; every value stays null when its key is absent.
 */
class ChatDto : ApiResponse2() {

    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null

    /**
     * An empty list when the data key is absent.
     */
    @SerializedName("data")
    val items: List<Chat> = emptyList()

    class PageInfo {
        @SerializedName("totalPages")
        val totalPages: Long? = null

        @SerializedName("currentPage")
        val currentPage: Long? = null
    }

    class Chat {
        /**
         * Defaults to 0 when the key is absent, as Doctor.id does.
         */
        @SerializedName("id")
        val itemId: Long = 0

        /**
         * An empty Doctor, not null, when the key is absent.
         */
        @SerializedName("doctor")
        val doctor: Doctor = Doctor()

        @SerializedName("status")
        val status: ChatStatusModel? = null

        @SerializedName("unreadMessageCount")
        val unreadMessageCount: Long? = null

        @SerializedName("latestMessage")
        val latestMessage: String? = null

        @SerializedName("surveys")
        val surveyTriggers: List<ReviewTriggerPayload>? = null
    }

    class Doctor {
        @SerializedName("id")
        val id: Long = 0

        @SerializedName("fullName")
        val fullName: String? = null

        @SerializedName("specialityInfo")
        val speciality: DoctorProfile2.SpecialityInfo? = null
    }
}
