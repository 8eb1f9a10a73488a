/*
 * Declares one GET endpoint, service-info, whose configuration response arrives wrapped in
 * ApiResponse through a Single.
 */
package ru.syrivel.lk.data.serviceInfo.api

import unnamed.ApiResponse
import unnamed.ConfigResponse
import retrofit2.http.GET as MethodLabel2
import unnamed.Single
interface ServiceInfoApiService {

    @MethodLabel2("service-info")
    fun getServiceInfo(): Single<ApiResponse<ConfigResponse>>

}
