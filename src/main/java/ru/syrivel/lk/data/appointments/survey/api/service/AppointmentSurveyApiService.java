package ru.syrivel.lk.data.appointments.survey.api.service;

import io.reactivex.Single;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.ReviewBonusResponse;
import unnamed.SurveyRequest;
import unnamed.SurveyResponse2;

/**
 * Both calls take the complete Authorization header value from the caller, and each result comes
 * as a Single around the Retrofit Response.
 */
public interface AppointmentSurveyApiService {

    @GET("survey/surveys")
    Single<Response<SurveyResponse2>> getSurvey(
            @Header("Authorization") String tokenType,
            @Query("trigger") String trigger
    );

    @POST("survey/reviews")
    Single<Response<ReviewBonusResponse>> sendSurvey(
            @Header("Authorization") String tokenType,
            @Body SurveyRequest survey
    );
}
