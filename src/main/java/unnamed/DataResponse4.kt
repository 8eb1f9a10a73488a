package unnamed

import com.google.gson.annotations.SerializedName

class DataResponse4 : ApiResponse2() {

    /**
     * Read from the JSON key "data". It stays null unless the parser sets it.
     */
    @field:SerializedName("data")
    private var data: MessageData? = null

    fun getData(): MessageData? {
        return data;
    }
}
