/*
 * Declares one GET that fetches a chat's details, with the chat's numeric id placed into the
 * sgm-chat/chats path.
 */
package ru.syrivel.lk.data.chat.conversation.api.service

import unnamed.ApiResponse
import unnamed.ChatDetailsResponse
import unnamed.Get
import unnamed.Path
import unnamed.Single
interface ChatConversationApiService {
    @Get("sgm-chat/chats/{id}")
    fun getChatDetails(@Path("id") chatId: Long): Single<ApiResponse<ChatDetailsResponse>>
}
