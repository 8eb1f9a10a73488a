/*
 * Declares two Retrofit calls whose address comes from the caller: the token argument is the
 * request URL itself. Both return a Single of the raw Response, so the subscriber handles status
 * codes.
 */
package ru.syrivel.lk.data.telemed.api.service

import retrofit2.Response as ApiResponse
import retrofit2.http.Part as EncodedParam2
import unnamed.FileListResponse
import okhttp3.MultipartBody as FileParts
import retrofit2.http.GET as MethodLabel2
import unnamed.Multipart
import retrofit2.http.Url as ParamQualifier
import unnamed.Post
import io.reactivex.Single
import unnamed.VoxCredentials

interface VoxApiService {
    @MethodLabel2
    fun getVoxCredentials(@ParamQualifier token: String) : Single<ApiResponse<VoxCredentials>>


    /**
     * Sends one multipart part to the URL given as token and reads the result as a
     * FileListResponse.
     */
    @Post
    @Multipart
    fun sendFile(@ParamQualifier token: String, @EncodedParam2 file: FileParts.Part): Single<ApiResponse<FileListResponse>>
}
