/*
 * Declares the message calls for one chat, each keyed by the chat id in the path: fetch a page of
 * messages, fetch unviewed messages, send a message, and mark the chat as read.
 */
package ru.syrivel.lk.data.chat.conversation.api.service

import unnamed.ApiResponse
import unnamed.Body
import unnamed.Completable
import unnamed.DataListResponse
import unnamed.Get
import unnamed.MessagesResponse
import unnamed.Patch
import unnamed.Path
import unnamed.Post
import unnamed.Query
import unnamed.SendMessageBody
import unnamed.SendMessageResponse
import unnamed.Single
interface ChatMessagesApiService {
    /**
     * fromId is nullable, so a caller can request messages without giving a starting message id.
     */
    @Get("sgm-chat/chats/{chatId}/messages")
    fun getMessages(
        @Path("chatId") chatId: Long,
        @Query("messageIdFrom") fromId: Long?,
        @Query("limit") limit: Int
    ): Single<ApiResponse<MessagesResponse>>

    @Get("sgm-chat/chats/{chatId}/messages/unviewed")
    fun getUnviewedMessages(@Path("chatId") chatId: Long): Single<ApiResponse<DataListResponse>>

    @Post("sgm-chat/chats/{chatId}/messages")
    fun sendMessage(
        @Path("chatId") chatId: Long,
        @Body request: SendMessageBody
    ): Single<ApiResponse<SendMessageResponse>>

    /**
     * Marking as read is a PATCH with no body, and it completes without a reply payload.
     */
    @Patch("sgm-chat/chats/{chatId}/messages")
    fun markAsRead(@Path("chatId") chatId: Long): Completable
}
