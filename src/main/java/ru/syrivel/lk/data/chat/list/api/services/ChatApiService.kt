/*
 * Declares a Retrofit GET endpoint that fetches one page of chats for an ehrId, sending page and
 * limit as query parameters.
 */
package ru.syrivel.lk.data.chat.list.api.services

import unnamed.ApiResponse
import unnamed.ChatDto
import retrofit2.http.GET as MethodLabel2
import unnamed.Query
import unnamed.Single
interface ChatApiService {
    @MethodLabel2("sgm-chat/chats")
    fun getAllChats(@Query("ehrId") ehrId: Long, @Query("page") page: Int, @Query("limit") limit: Int): Single<ApiResponse<ChatDto>>
}
