package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Response with the latest medical record events (the dashboard's result cards); any value may be absent.
 */
class MedicalRecordEvent : ApiResponse2() {

    @SerializedName("data")
    val sections: List<Section>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    class Section {
        /** The result's id (the card opens the result by it). */
        @SerializedName("id")
        val id: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("date")
        val date: Date? = null

        @SerializedName("sectionType")
        val sectionType: String? = null

        @SerializedName("isNew")
        val isNew: Boolean? = null
    }
}
