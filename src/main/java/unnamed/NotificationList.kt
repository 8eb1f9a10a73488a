/*
 * Gson model of a notification list response. The data array becomes items. Each item carries
 * display text, a colour, a priority, a viewed flag and an optional transition that names a target
 * by resource id, reference and transition type.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class NotificationList : ApiResponse2() {
    @SerializedName("data")
    val items: List<NotificationItem>? = null

    class NotificationItem {
        /**
         * Read from the isViewed key. It defaults to false when the key is missing, just as
         * priority and id default to 0.
         */
        @SerializedName("isViewed")
        val viewed: Boolean = false
        @SerializedName("body")
        val body: String? = null
        @SerializedName("title")
        val title: String? = null
        @SerializedName("priority")
        val priority: Int = 0
        @SerializedName("id")
        val id: Long = 0
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null
        @SerializedName("transition")
        val transition: NotificationTransition? = null

        class NotificationTransition {
            @SerializedName("resourceId")
            val resourceId: String? = null
            @SerializedName("reference")
            val reference: String? = null
            @SerializedName("transitionType")
            val transitionType: String? = null
        }
    }
}
