/*
 * A JsonInput subclass whose overridden getters return the constructor's category, timestamp and
 * scheduleItem unchanged.
 */
package unnamed

class TimedEntry(
    private val category: MediaType,
    private val timestamp: Long,
    private val scheduleItem: Buffer2
) : JsonInput() {
    override fun getScheduleItem() = scheduleItem

    override fun getTimestamp() = timestamp

    override fun getCategory() = category
}
