/*
 * Declares one endpoint that fetches referral groups for the dashboard, as a Single emitting the
 * wrapped ReferralsResponse.
 */
package ru.syrivel.lk.data.dashboard.api.services

import unnamed.EmailChangeResponse
import retrofit2.http.GET as MethodLabel2
import unnamed.Query
import unnamed.ReferralsResponse
import io.reactivex.Single as Result3

/**
 * Interface for the dashboard referral API
 */
interface DashboardReferralApiService {

    /**
     * ehrId and limit are sent as query parameters.
     */
    @MethodLabel2("referral/dashboard/groups")
    fun getReferrals(
        @Query("ehrId") ehrId: Long,
        @Query("limit") limit: Int
    ): Result3<EmailChangeResponse<ReferralsResponse>>

}
