/*
 * Declares a Retrofit multipart POST to childConnection that sends an optional list of file parts
 * together with a ChildConnectionRequest part and returns an ApiResponse carrying EmptyParams.
 */
package ru.syrivel.lk.data.addmedcard.api.services

import unnamed.ApiResponse
import unnamed.ChildConnectionRequest
import unnamed.EmptyParams
import okhttp3.MultipartBody as FileParts
import unnamed.Multipart
import retrofit2.http.Part
import unnamed.Post
import unnamed.Single
interface AddMedCardApiService {

  @Post("childConnection")
  @Multipart
  fun addMedCard(
    @Part files: List<@JvmSuppressWildcards FileParts.Part>?,
    @Part("childConnectionRequest") request: ChildConnectionRequest
  ): Single<ApiResponse<EmptyParams>>
}
