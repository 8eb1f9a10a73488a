package ru.syrivel.lk.data.appointments.survey.api.service;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.ResultWrapper;
import unnamed.Survey;
import unnamed.SurveyReview;
import unnamed.SurveyReviewResult;

/**
 * Both calls take the complete Authorization header value from the caller, and each result comes
 * as a ResultWrapper around the Retrofit Response.
 */
public interface AppointmentSurveyApiService {

    @GET("survey/surveys")
    ResultWrapper<Response<Survey>> getSurvey(
            @Header("Authorization") String tokenType,
            @Query("trigger") String trigger
    );

    @POST("survey/reviews")
    ResultWrapper<Response<SurveyReviewResult>> sendSurvey(
            @Header("Authorization") String tokenType,
            @Body SurveyReview survey
    );
}
