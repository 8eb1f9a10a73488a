/*
 * Holds the server's list of available dates, nested under a nullable data body.
 */
package unnamed

import java.util.Date

class AvailableDatesResponse : ApiResponse2() {

    @JsonFieldName("data")
    val data: DataBody? = null

    class DataBody {

        @JsonFieldName("availableDates")
        val availableDates: List<Date>? = null
    }
}
