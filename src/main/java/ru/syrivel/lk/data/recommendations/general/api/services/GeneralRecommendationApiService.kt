/*
 * Declares two Retrofit calls on the same survey test path. One loads a test's details, and the
 * other posts the selected answers and returns the test result. Both calls put the test type into
 * the path.
 */
package ru.syrivel.lk.data.recommendations.general.api.services

import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import unnamed.ApiResponse
import retrofit2.http.POST
import unnamed.SelectedAnswersHolder
import unnamed.SurveyResponse
import unnamed.GeneralRecommendationTestResultResponse
import retrofit2.http.Body
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface GeneralRecommendationApiService {

  /**
   * The enum is inserted into the path through Retrofit's string conversion, which by default uses
   * the constant's name.
   */
  @GET("survey/tests/{type}")
  fun getRecommendedTestDetails(
      @Path("type") type: GeneralRecommendationTestType
  ): Single<ApiResponse<SurveyResponse>>

  @POST("survey/tests/{type}/reviews")
  fun sendRecommendedTestAnswers(
      @Path("type") type: GeneralRecommendationTestType,
      @Body answers: SelectedAnswersHolder
  ): Single<ApiResponse<GeneralRecommendationTestResultResponse>>
}
