package unnamed

/**
 * Only the first item counts; an empty list or a disabled first item gives null.
 */
fun getTriggerValue(triggerList: List<TriggerItem>): String? {
    val item = triggerList.firstOrNull() ?: return null
    if (!item.isEnabled) return null
    return item.value
}
