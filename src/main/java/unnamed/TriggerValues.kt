package unnamed

/**
 * Reads the survey trigger of a response's survey list.
 */
class TriggerValuesKt {
    /**
     * Only the first item counts; an empty list or a first item that cannot be reviewed gives null.
     */
    fun getTriggerValue(triggerList: List<ReviewTriggerPayload>): String? {
        val item = triggerList.firstOrNull() ?: return null
        if (item.canBeReviewed != true) return null
        return item.trigger
    }
}
