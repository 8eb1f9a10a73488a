package ru.syrivel.lk.data.download.api

import retrofit2.Response as ApiResponse
import retrofit2.http.GET
import okhttp3.ResponseBody as JsonInput
import io.reactivex.Single
import retrofit2.http.Streaming
import retrofit2.http.Url
interface DownloadFileApiService {
    /**
     * The whole request URL comes from the caller, and the body is streamed rather than buffered.
     */
    @GET
    @Streaming
    fun downloadFile(@Url url: String): Single<ApiResponse<JsonInput>>
}
