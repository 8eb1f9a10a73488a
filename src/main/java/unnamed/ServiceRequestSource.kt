package unnamed

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface ServiceRequestSource {

  fun fetchRequest(
    serviceNumber: Int,
    serviceUrl: String,
    method: String
  ): Single<ServiceRequestResponse>

  /**
   * Returns the raw Retrofit Response, so non-2xx statuses arrive as values, not errors.
   */
  fun fetchPage(url: String, method: String): Single<Response<ResponseBody>>
}
