package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class AvailableDatesResponse : ApiResponse2() {

    /**
     * Both levels are nullable, so readers must handle a missing list.
     */
    @SerializedName("data")
    val data: DataBody? = null

    class DataBody {

        @SerializedName("availableDates")
        val availableDates: List<Date>? = null
    }
}
