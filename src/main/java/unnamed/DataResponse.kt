package unnamed

import com.google.gson.annotations.SerializedName

class DataResponse : ApiResponse2() {

    /**
     * Defaults to null, so callers must handle absent data.
     */
    @SerializedName("data")
    val data: PaymentReceipt? = null
}
