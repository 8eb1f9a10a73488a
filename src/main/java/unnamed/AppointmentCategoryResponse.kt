/*
 * Gson response model whose "data" array becomes a list of categories, each with an id, label,
 * description and mode URL; every field stays null when absent from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentCategoryResponse : ApiResponse2() {

    class AppointmentCategory {

        @SerializedName("id")
        var id: AppointmentCategoryTypeModel? = null

        @SerializedName("label")
        var label: String? = null
        @SerializedName("description")
        var description: String? = null
        @SerializedName("modeUrl")
        var modeUrl: String? = null
    }

    @SerializedName("data")
    val data: List<AppointmentCategory>? = null
}
