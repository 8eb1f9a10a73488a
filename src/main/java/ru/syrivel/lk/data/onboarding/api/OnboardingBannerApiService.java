/*
 * Declares one Retrofit GET of banner/announcements/top, delivered through an RxJava Single
 * wrapping the raw Response.
 */
package ru.syrivel.lk.data.onboarding.api;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;

import unnamed.ErrorResponse;

public interface OnboardingBannerApiService {

    @GET("banner/announcements/top")
    Single<Response<ErrorResponse>> getInfoBanner();

}
