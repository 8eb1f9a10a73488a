/*
 * Gson model of a notifications reply: an optional data block holding per-type summaries, each
 * with a new-items flag and last date.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class NotificationsResponse: ApiResponse2() {
    @SerializedName("data") val data: NotificationsData? = null

    class NotificationsData {
        @SerializedName("summary") var summary: List<NotificationSummary>? = null
    }

    class NotificationSummary {
        @SerializedName("type") val type: String? = null
        @SerializedName("hasNew") val hasNew: Boolean? = null
        @SerializedName("lastDate") val lastDate: Date? = null
    }
}
