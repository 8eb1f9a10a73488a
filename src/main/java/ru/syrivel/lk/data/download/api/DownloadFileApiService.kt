/*
 * Declares a streamed GET whose full URL is supplied at call time.
 */
package ru.syrivel.lk.data.download.api

import unnamed.ApiResponse
import unnamed.GET
import unnamed.JsonInput
import unnamed.Single
import unnamed.Streaming
import unnamed.Url
interface DownloadFileApiService {
    /**
     * No path is given here, so the url argument is the whole target.
     */
    @GET
    @Streaming
    fun downloadFile(@Url url: String): Single<ApiResponse<JsonInput>>
}
