/*
 * Result of loading one page of chats: either still loading, or the chats with their page number
 * and page total.
 */
package unnamed

sealed class ChatPageResult {
    object Loading : ChatPageResult()

    data class Success(
        val chats: List<ChatItemModel>,
        val currentPage: Int,
        val totalPages: Int,
    ) : ChatPageResult()
}
