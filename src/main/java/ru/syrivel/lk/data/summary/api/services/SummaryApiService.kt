/*
 * Declares the calls on a record's summary: listing and uploading attachments, removing one
 * attachment by id, and fetching summary sections filtered by a list of block types. Every call
 * returns a Single of an ApiResponse wrapper.
 */
package ru.syrivel.lk.data.summary.api.services

import unnamed.ApiResponse
import unnamed.EmptyItem
import unnamed.EmptyPlaceholder7
import retrofit2.http.Part as EncodedParam2
import okhttp3.MultipartBody as FileParts
import retrofit2.http.DELETE as MethodDescription
import unnamed.Multipart
import unnamed.NotificationsResponse
import retrofit2.http.Path as ParamName
import unnamed.Post
import unnamed.QueryParam
import unnamed.Single
import unnamed.SummaryResponse
import unnamed.UploadFileRequest
import retrofit2.http.GET as MethodLabel2

interface SummaryApiService {

    @MethodLabel2("medical-record-attachment/medical-records/attachments")
    fun getSummaryAttachments(
        @QueryParam("ehrId") ehrId: Long
    ): Single<ApiResponse<SummaryResponse>>

    @MethodLabel2("results/summary")
    fun getSummarySections(
        @QueryParam("ehrId") ehrId: Long,
        @QueryParam("type") blockType: MutableList<String>
    ): Single<ApiResponse<NotificationsResponse>>

    /**
     * Sent as DELETE, with attachId filling the {id} path segment.
     */
    @MethodDescription("medical-record-attachment/medical-records/attachments/{id}")
    fun removeAttachment(
        @ParamName("id") attachId: Long
    ): Single<ApiResponse<EmptyItem>>

    /**
     * In this multipart upload, the metadata goes as a part named uploadFileRequest. The file part
     * has no name because a MultipartBody.Part carries its own part headers.
     */
    @Multipart
    @Post("medical-record-attachment/medical-records/attachments")
    fun uploadAttachment(
        @QueryParam("ehrId") ehrId: Long,
        @EncodedParam2("uploadFileRequest") uploadFileRequest: UploadFileRequest,
        @EncodedParam2 file: FileParts.Part
    ): Single<ApiResponse<EmptyPlaceholder7>>

}
