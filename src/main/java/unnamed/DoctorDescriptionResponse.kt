package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Body of schedule/doctors/{id} (DoctorsApiService.getDoctorDescription), as AppointmentMapper reads it.
 * The JSON key names are not known from the code; "data" follows the other responses, the rest are the field names.
 */
class DoctorDescriptionResponse : ApiResponse2() {
    @SerializedName("data")
    val slot: Slot? = null

    class Slot(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("tags") val tags: List<String?>?,
        @SerializedName("footer") val footer: String?,
        @SerializedName("entries") val entries: List<Entry>?
    )

    class Entry(
        @SerializedName("authorName") val authorName: String?,
        @SerializedName("rating") val rating: Int?,
        @SerializedName("commentText") val commentText: String?,
        @SerializedName("date") val date: Date?
    )
}
