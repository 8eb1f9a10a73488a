package ru.syrivel.lk.data.bankcard.api.service

import retrofit2.Response as ApiResponse
import retrofit2.http.DELETE as Delete
import unnamed.DeleteCardResponse
import retrofit2.http.Path
import io.reactivex.Single
interface BankCardApiService {
    /**
     * cardId is substituted into the path; no body is sent.
     */
    @Delete("billing/cards/{cardId}")
    fun deleteCard(@Path("cardId") cardId: String): Single<ApiResponse<DeleteCardResponse>>
}
