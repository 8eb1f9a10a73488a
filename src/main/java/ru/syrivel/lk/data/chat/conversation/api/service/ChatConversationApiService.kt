package ru.syrivel.lk.data.chat.conversation.api.service

import retrofit2.Response as ApiResponse
import unnamed.AppointmentResponse2 as ChatDetailsResponse
import retrofit2.http.GET as Get
import retrofit2.http.Path
import io.reactivex.Single
interface ChatConversationApiService {
    /**
     * The chat id is a Long path segment, as in ChatMessagesApiService.
     */
    @Get("sgm-chat/chats/{id}")
    fun getChatDetails(@Path("id") chatId: Long): Single<ApiResponse<ChatDetailsResponse>>
}
