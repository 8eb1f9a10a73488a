package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class DiscountResponse : ApiResponse2() {

    /**
     * Every field defaults to null, so callers must handle absent data, discount or date.
     */
    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("discount")
        var discount: Discount? = null

        class Discount {
            @SerializedName("date")
            var date: Date? = null
        }
    }
}
