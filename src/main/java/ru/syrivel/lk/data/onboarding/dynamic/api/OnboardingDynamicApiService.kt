package ru.syrivel.lk.data.onboarding.dynamic.api

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import unnamed.ApiResponse
import unnamed.Completable
import retrofit2.http.GET as MethodLabel
import unnamed.OnboardingSlide
import retrofit2.http.Url as ParamQualifier
import unnamed.Post
import unnamed.Query
import unnamed.Single
/**
 * Апи для получения данных об онбординге.
 */
interface OnboardingDynamicApiService {

    /**
     * Получение данных об онбординге
     */
    @MethodLabel
    fun getOnboardingSlidesForScreen(
        @ParamQualifier appVersion: String,
        @Query("locationType") locationType: OnboardingDynamicScreen,
        @Query("excludedMobileOnboardingType") excludeTypes: String,
    ): Single<ApiResponse<OnboardingSlide>>

    /**
     * Отмечает, что данный Onboarding продемонстрирован клиенту.
     */
    @Post
    fun markOnboardingAsViewed(
        @ParamQualifier appVersion: String,
        @Query("onboardingId") blogEntryId: Long
    ): Completable
}
