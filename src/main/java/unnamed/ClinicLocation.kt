/*
 * Gson model of one clinic location with contact details, map coordinates, subway stations,
 * available times and discount info. Every field is nullable and starts as null, so any key
 * missing from the JSON stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ClinicLocation {

    /**
     * Setters are private, so other code can only read these fields; Gson fills them by
     * reflection.
     */
    @SerializedName("id")
    var id: Long? = null
        private set

    /**
     * Filled from the JSON key "label", or from "name" when the payload uses that key instead.
     */
    @SerializedName(value = "label", alternate = ["name"])
    var label: String? = null
        private set

    @SerializedName("address")
    var address: String? = null
        private set

    @SerializedName("longitude")
    var longitude: Double? = null
        private set

    @SerializedName("latitude")
    var latitude: Double? = null
        private set

    @SerializedName("phone")
    var phone: String? = null
        private set

    @SerializedName("arrivalInfo")
    var arrivalInfo: String? = null
        private set

    @SerializedName("subways")
    var subways: List<SubwayStation>? = null
        private set

    @SerializedName("availableTimes")
    var availableTimes: List<AvailableTime>? = null
        private set

    @SerializedName("discountInfo")
    var discountInfo: FilterOption? = null
        private set

    @SerializedName("entranceLink")
    var entranceLink: String? = null
        private set

    /**
     * Nested Gson model for one nearby subway station, with its line color given both as a name
     * and as a hex string.
     */
    class SubwayStation {
        @SerializedName("subwayStationName")
        val subwayStationName: String? = null

        @SerializedName("subwayLineColor")
        val subwayLineColor: String? = null

        @SerializedName("subwayLineHexColor")
        val subwayLineHexColor: String? = null
    }
}
