package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson request body that writes the private receipts list under the JSON key serviceIds.
 */
class ServiceIdsBody(
    @field:SerializedName("serviceIds")
    private val receipts: List<Long>
)
