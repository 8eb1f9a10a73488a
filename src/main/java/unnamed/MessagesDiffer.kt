package unnamed

/**
 * The messages of the new list that the old list does not hold as they are now (new or changed ones).
 */
object MessagesDiffer {

    @Suppress("UNCHECKED_CAST")
    fun calculateChanges(oldMessages: Any?, newMessages: Any?): List<ChatMessage> {
        val old = (oldMessages as ListHolder<ChatMessage>).value.toSet()
        return (newMessages as ListHolder<ChatMessage>).value.filter { it !in old }
    }
}
