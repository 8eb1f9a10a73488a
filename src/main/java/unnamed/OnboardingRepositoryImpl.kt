/*
 * Resolves fixed relative paths against the base URL from serverConfig and passes the result to
 * the API service. markBannerViewed returns the service's Completable as is. getOnboardingSlides
 * calls connectivityChecker.onSuccess() and then requests the slides for one screen. Those slides
 * are converted through endpoints and then OnboardingSlidesMapper into a SlideDeck Single.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import java.net.URL
import ru.syrivel.lk.data.onboarding.dynamic.api.OnboardingDynamicApiService
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

internal class OnboardingRepositoryImpl(private val apiService: OnboardingDynamicApiService,
                                        private val endpoints: OnboardingBannersLoader,
                                        private val serverConfig: SettingsHolder,
                                        private val connectivityChecker: Callbacks)
: OnboardingRepository
{

    override fun markBannerViewed(bannerId: Long): Completable
    {
        // java.net.URL resolves the path like a relative link, so a base path ending in "/api/"
        // keeps api, while a base path ending in "/api" loses it; a malformed result throws here,
        // not inside the Completable.
        val endpoint = URL(serverConfig.settings.url, "banner/mobile/onboardings/view").toString()
        return apiService.markOnboardingAsViewed(endpoint, bannerId)
    }

    override fun getOnboardingSlides(screen: OnboardingDynamicScreen, onlyUpdated: Boolean): Single<SlideDeck>
    {
        // Runs when the method is called, not on subscription, so it happens even if the returned
        // Single is never subscribed.
        connectivityChecker.onSuccess()
        val endpoint = URL(serverConfig.settings.url, "banner/mobile/onboardings").toString()
        val updated = if (onlyUpdated)
            "UPDATE"
        else
            ""
        // The operator classes below act like
        // slides.map(endpoints).flatMap(OnboardingSlidesMapper), minus the RxJavaPlugins assembly
        // hooks.
        val slides = apiService.getOnboardingSlidesForScreen(endpoint, screen, updated)
        // Slides are first mapped by the banners loader, then the mapper turns an empty Optional
        // into a failed result.
        return SingleFlatMap(SingleMap(slides, endpoints), OnboardingSlidesMapper)
    }

}
