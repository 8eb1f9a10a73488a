package unnamed

import com.google.gson.annotations.SerializedName

internal class ListDataResponse : ApiResponse2() {
    /**
     * Null until deserialization fills it from the "data" JSON field.
     */
    @SerializedName("data")
    private var data: List<Long>? = null

    fun getData(): List<Long>? {
        return data
    }
}
