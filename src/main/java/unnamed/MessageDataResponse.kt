package unnamed

import com.google.gson.annotations.SerializedName

open class MessageDataResponse : ApiResponse2() {

    /**
     * Read from the JSON key "data"; reading it before the parser set it throws.
     */
    @field:SerializedName("data")
    lateinit var data: MessageData
}
