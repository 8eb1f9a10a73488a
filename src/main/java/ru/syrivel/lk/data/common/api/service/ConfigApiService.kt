/*
 * Declares Retrofit GET calls that fetch appointment instruction configuration by instruction id,
 * both returning a Single of a wrapped TelemedInstructionsResponse.
 */
package ru.syrivel.lk.data.common.api.service

import unnamed.ApiResponse
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import unnamed.Single
import unnamed.TelemedInstructionsResponse

interface ConfigApiService {
    @MethodLabel2("config/appointmentInstructions/{instructionId}")
    fun getTelemedConfigById(@ParamName("instructionId") id: String): Single<ApiResponse<TelemedInstructionsResponse>>

    /**
     * The response type matches the call above; only the extra howItWorks path segment differs.
     */
    @MethodLabel2("config/appointmentInstructions/howItWorks/{instructionId}")
    fun getAppointmentConfigById(@ParamName("instructionId") id: String): Single<ApiResponse<TelemedInstructionsResponse>>
}
