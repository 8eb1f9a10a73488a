package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The data list is nullable, so callers must handle a missing list.
 */
class DataResponse5(
    @SerializedName("data") val data: List<DepositInfo>?
) : ApiResponse2()
