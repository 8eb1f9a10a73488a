/*
 * Declares the Retrofit calls for a user's EHRs. A GET lists them, and three calls marked
 * UpdateMethod send a JSON body to an EHR path to rename a main or child EHR or change an email. A
 * Post call reports a child switch as a Completable. Path values come from the ParamName
 * arguments, and bodies come from the ParameterAnnotation argument.
 */
package ru.syrivel.lk.data.common.ehrs.api.services

import unnamed.ApiResponse
import unnamed.ApiResponse2
import unnamed.Completable
import unnamed.EhrRenameResponse
import unnamed.EhrNameHolder
import unnamed.EmailPayload
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.ParentChildRelation
import unnamed.PatientProfileResponse
import unnamed.Post
import unnamed.Single
import unnamed.UpdateMethod

interface EhrsApiService {

    @MethodLabel2("userdata/ehrs")
    fun getUserEhrList(): Single<ApiResponse<PatientProfileResponse>>

    @UpdateMethod("userdata/ehrs/{mainEhrId}")
    fun renameMainEhr(
            @ParamName("mainEhrId") mainEhrId: Long,
            @ParameterAnnotation body: EhrNameHolder
    ): Single<ApiResponse<EhrRenameResponse>>

    @UpdateMethod("userdata/ehrs/{mainEhrId}/children/{childEhrId}")
    fun renameChildEhr(
            @ParamName("mainEhrId") mainEhrId: Long,
            @ParamName("childEhrId") childEhrId: Long,
            @ParameterAnnotation body: EhrNameHolder
    ): Single<ApiResponse<EhrRenameResponse>>

    /**
     * This call uses the same path shape as renameMainEhr; only the body type, EmailPayload, and
     * the response type differ.
     */
    @UpdateMethod("userdata/ehrs/{ehrId}")
    fun changeEmail(
            @ParamName("ehrId") ehrId: Long,
            @ParameterAnnotation body: EmailPayload
    ): Single<ApiResponse<ApiResponse2>>

    @Post("statistics/childSwitch")
    fun switchChildEhr(
            @ParameterAnnotation data: ParentChildRelation
    ): Completable
}
