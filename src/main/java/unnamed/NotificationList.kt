package unnamed


/**
 * Each field reads the JSON key named in its annotation. A missing "data" key leaves items null,
 * not empty.
 */
class NotificationList : ApiResponse2() {
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val items: List<NotificationItem>? = null

    class NotificationItem {
        /**
         * Primitive fields keep their defaults when the key is absent: not viewed, priority 0, id
         * 0.
         */
        @jwmApF5SgRYOLAzhVn5OHSlX("isViewed")
        val viewed: Boolean = false
        @jwmApF5SgRYOLAzhVn5OHSlX("body")
        val body: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("title")
        val title: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("priority")
        val priority: Int = 0
        @jwmApF5SgRYOLAzhVn5OHSlX("id")
        val id: Long = 0
        @jwmApF5SgRYOLAzhVn5OHSlX("backgroundColor")
        val backgroundColor: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("transition")
        val transition: NotificationTransition? = null

        /**
         * All transition fields are nullable strings, so any of them may be missing.
         */
        class NotificationTransition {
            @jwmApF5SgRYOLAzhVn5OHSlX("resourceId")
            val resourceId: String? = null
            @jwmApF5SgRYOLAzhVn5OHSlX("reference")
            val reference: String? = null
            @jwmApF5SgRYOLAzhVn5OHSlX("transitionType")
            val transitionType: String? = null
        }
    }
}
