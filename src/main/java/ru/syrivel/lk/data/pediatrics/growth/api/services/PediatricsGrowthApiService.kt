/*
 * Declares the Retrofit endpoints for growth records: remove, update, create and read calls on one
 * resource path, plus an age lookup. The aliases map to Retrofit: MethodDescription is DELETE,
 * Label is PUT, ParamName is Path and ParameterAnnotation is Body. Every call returns an ApiCall
 * wrapping EmailChangeResponse, with a different payload type per call.
 */
package ru.syrivel.lk.data.pediatrics.growth.api.services

import unnamed.ApiCall
import unnamed.ChildGrowthData
import unnamed.EmailChangeResponse
import unnamed.Get
import unnamed.GrowthMeasurement
import unnamed.GrowthNormResponse
import unnamed.DoctorListResponse
import unnamed.GrowthNormsResponse
import retrofit2.http.PUT as Label
import retrofit2.http.DELETE as MethodDescription
import unnamed.PatientResponse
import unnamed.PediatricGrowthResponse
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Query
import unnamed.ViewModelStub

internal interface PediatricsGrowthApiService {

    /**
     * recordId fills the {id} segment; updateRecord and getRecordInfo use the same path.
     */
    @MethodDescription("pediatrics/growth-records/{id}")
    fun removeRecord(@ParamName("id") recordId: Long): ApiCall<EmailChangeResponse<ViewModelStub>>

    @Label("pediatrics/growth-records/{id}")
    fun updateRecord(@ParamName("id") recordId: Long, @ParameterAnnotation childGrowthData: ChildGrowthData): ApiCall<EmailChangeResponse<PediatricGrowthResponse>>

    /**
     * Creation takes a GrowthMeasurement body, while updateRecord takes ChildGrowthData, so the
     * two request bodies differ in type.
     */
    @Post("pediatrics/growth-records")
    fun createRecord(@ParameterAnnotation childGrowthData: GrowthMeasurement): ApiCall<EmailChangeResponse<GrowthNormResponse>>

    @Get("pediatrics/growth-records/{id}")
    fun getRecordInfo(@ParamName("id") recordId: Long): ApiCall<EmailChangeResponse<GrowthNormsResponse>>

    @Get("pediatrics/growth-records")
    fun getAllRecords(@Query("ehrId") ehrId: Long): ApiCall<EmailChangeResponse<DoctorListResponse>>

    /**
     * The date goes as a plain String query value; nothing here checks or converts its format.
     */
    @Get("pediatrics/growth-records/patient-age")
    fun getPatientAge(@Query("ehrId") ehrId: Long, @Query("date") date: String): ApiCall<EmailChangeResponse<PatientResponse>>
}
