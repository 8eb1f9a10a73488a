package ru.syrivel.lk.data.onboarding.api;

import retrofit2.Response;

import unnamed.GetEndpoint;
import unnamed.InfoBanner;
import unnamed.ResultWrapper;

public interface OnboardingBannerApiService {

    /**
     * Fetches the single top announcement banner shown during onboarding.
     */
    @GetEndpoint("banner/announcements/top")
    ResultWrapper<Response<InfoBanner>> getInfoBanner();

}
