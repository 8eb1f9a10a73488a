package ru.syrivel.lk.data.addmedcard.api.services

import retrofit2.Response as ApiResponse
import okhttp3.RequestBody as ChildConnectionRequest
import unnamed.EmptyParams
import okhttp3.MultipartBody as FileParts
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST as Post
import io.reactivex.Single
interface AddMedCardApiService {

  /**
   * Files may be null. The request travels as its own part named childConnectionRequest.
   */
  @Post("childConnection")
  @Multipart
  fun addMedCard(
    @Part files: List<@JvmSuppressWildcards FileParts.Part>?,
    @Part("childConnectionRequest") request: ChildConnectionRequest
  ): Single<ApiResponse<EmptyParams>>
}
