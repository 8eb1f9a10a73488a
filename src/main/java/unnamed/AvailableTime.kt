package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One opening-hours line of a clinic; the mapper drops lines missing either bound.
 */
class AvailableTime {
    @SerializedName("timeStart")
    val timeStart: String? = null

    @SerializedName("timeFinish")
    val timeFinish: String? = null
}
