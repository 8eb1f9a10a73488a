package unnamed

import com.google.gson.annotations.SerializedName

internal class DataHolder3: ApiResponse2() {

    @SerializedName("data")
    var data: String? = null
        /**
         * The private setter lets outside code read data but never reassign it.
         */
        private set

}
