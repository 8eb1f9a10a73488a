/*
 * Event carrying a story group id, with value equality from data class.
 */
package unnamed

data class ShowGlobalStoryEvent(val groupId: Long)
