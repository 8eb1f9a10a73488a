package unnamed

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

class OnboardingDelegate(
    private val schedulers: SchedulerProvider,
    private val getOnboardingForScreenDynamicUseCase: ServiceBinding,
    private val markOnboardingAsViewedUseCase: MarkOnboardingAsViewedUseCase,
    private val onboardingDynamicStorage: OnboardingDynamicStorage,
    private val getOnboardingViewOnVersionUseCase: ConfigHolder
) : PairedListBase() {

    private val navigationData = StateHolder<FullScreenStoriesNavigationData?>(null)
    internal val navigationState: ChatState<FullScreenStoriesNavigationData?> = navigationData.state

    fun handleScreen(screen: OnboardingDynamicScreen) {
        // Viewed screens return early, with no request and no cache change.
        if (onboardingDynamicStorage.isViewed(screen)) return

        // Only an exact match with "1.73.0" forces a refresh.
        val isNewVersion = getOnboardingViewOnVersionUseCase.appVersionProvider.getAppVersion() == "1.73.0"
        val forceRefresh = isNewVersion
        // On any other version the cache is cleared first, then the request is made without
        // forcing.
        if (!forceRefresh) getOnboardingForScreenDynamicUseCase.cache.clear()

        // Success replaces navigationState on the section scheduler; errors are only printed, so
        // the previous value stays.
        val result = getOnboardingForScreenDynamicUseCase.repository.getOnboarding(screen, forceRefresh)
            .subscribeOn(schedulers.source)
            .observeOn(schedulers.section)
            .subscribe({ onboarding ->
                navigationData.value = onboarding.toNavigationData(screen)
            }, { error -> error.printStackTrace() })

        // The base class keeps the subscription.
        register(result)
    }

}
