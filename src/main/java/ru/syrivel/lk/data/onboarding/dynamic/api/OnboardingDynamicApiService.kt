package ru.syrivel.lk.data.onboarding.dynamic.api

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import retrofit2.Response as ApiResponse
import io.reactivex.Completable
import retrofit2.http.GET as MethodLabel
import unnamed.OnboardingBannersResponse as OnboardingSlide
import retrofit2.http.Url as ParamQualifier
import retrofit2.http.POST as Post
import retrofit2.http.Query
import io.reactivex.Single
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
