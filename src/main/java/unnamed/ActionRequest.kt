/*
 * Gson request body whose only field is serialized as actionType.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class ActionRequest(
    @SerializedName("actionType") private val actionType: String
)
