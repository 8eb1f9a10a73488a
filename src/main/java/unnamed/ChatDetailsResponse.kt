/*
 * Gson model of a chat details reply: data holds the chat's id, status, survey triggers, doctor
 * and four timestamps, each read from the JSON key in its annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import java.util.Date

import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel

class ChatDetailsResponse : ApiResponse2() {

  /**
   * Null when the reply has no data key.
   */
  @SerializedName("data")
  var data: AppointmentDetails? = null

  class AppointmentDetails {
    @SerializedName("id")
    var id: Long = 0
    /**
     * Null when absent or when the value names no ChatStatusModel constant.
     */
    @SerializedName("status")
    var status: ChatStatusModel? = null
    @SerializedName("surveys")
    var surveys: List<ReviewTriggerPayload>? = null
    @SerializedName("doctor")
    var doctor: DoctorProfile2? = null
    /**
     * Each date stays null when its field is missing from the payload.
     */
    @SerializedName("appointmentDateTime")
    var appointmentDateTime: Date? = null
    @SerializedName("archivedAt")
    var archivedAt: Date? = null
    @SerializedName("createdAt")
    var createdAt: Date? = null
    @SerializedName("lastMessageDateTime")
    var lastMessageDateTime: Date? = null

  }
}
