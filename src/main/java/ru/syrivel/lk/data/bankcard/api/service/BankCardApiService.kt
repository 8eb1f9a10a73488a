/*
 * Declares one DELETE to billing/cards/{cardId}, where the given card id fills the path segment.
 */
package ru.syrivel.lk.data.bankcard.api.service

import unnamed.ApiResponse
import unnamed.Delete
import unnamed.DeleteCardResponse
import unnamed.Path
import unnamed.Single
interface BankCardApiService {
    @Delete("billing/cards/{cardId}")
    fun deleteCard(@Path("cardId") cardId: String): Single<ApiResponse<DeleteCardResponse>>
}
