package unnamed


import java.util.Date

import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel

class AppointmentResponse2 : ApiResponse2() {

  @jwmApF5SgRYOLAzhVn5OHSlX("data")
  var data: AppointmentDetails? = null

  class AppointmentDetails {
    @jwmApF5SgRYOLAzhVn5OHSlX("id")
    var id: Long = 0
    @jwmApF5SgRYOLAzhVn5OHSlX("status")
    var status: ChatStatusModel? = null
    @jwmApF5SgRYOLAzhVn5OHSlX("surveys")
    var surveys: List<ReviewTriggerPayload>? = null
    @jwmApF5SgRYOLAzhVn5OHSlX("doctor")
    var doctor: DoctorProfile2? = null
    /**
     * Each date stays null when its field is missing from the payload.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("appointmentDateTime")
    var appointmentDateTime: Date? = null
    @jwmApF5SgRYOLAzhVn5OHSlX("archivedAt")
    var archivedAt: Date? = null
    @jwmApF5SgRYOLAzhVn5OHSlX("createdAt")
    var createdAt: Date? = null
    @jwmApF5SgRYOLAzhVn5OHSlX("lastMessageDateTime")
    var lastMessageDateTime: Date? = null

  }
}
