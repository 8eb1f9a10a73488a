/*
 * Shows dynamic onboarding stories for a screen. handleScreen skips screens that storage marks as
 * shown. Otherwise it loads the slides from the repository on one scheduler and delivers them on
 * another through ScreenActionConsumer. The subscription is then tied to this view model through
 * register. navigationData holds the latest stories, and observers read them through
 * navigationState.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

class OnboardingDelegate(
    override val schedulers: SchedulerProvider,
    private val getOnboardingForScreenDynamicUseCase: ServiceBinding,
    override val markOnboardingAsViewedUseCase: MarkOnboardingAsViewedUseCase,
    override val onboardingDynamicStorage: ScreenVisibility,
    private val getOnboardingViewOnVersionUseCase: ValueHolder
) : DisposableViewModel(), DynamicOnboardingController {

    /**
     * Starts as null, so observers get no navigation until a load succeeds.
     */
    override val navigationData = StateHolder<FullScreenStoriesNavigationData?>(null)
    override val navigationState: LiveData<FullScreenStoriesNavigationData?> = navigationData.state

    override fun handleScreen(screen: OnboardingDynamicScreen) {
        // An early return here skips the cache step and the request altogether.
        if (onboardingDynamicStorage.isShown(screen)) return

        // This is true only when the stored value equals this exact string. Any other value gives
        // false.
        val isNewVersion = getOnboardingViewOnVersionUseCase.get() == "1.73.0"
        val forceRefresh = isNewVersion
        if (!forceRefresh) getOnboardingForScreenDynamicUseCase.cache.clear()

        // Success posts the stories to navigationState; errors are only printed, so
        // the previous value stays.
        val result = getOnboardingForScreenDynamicUseCase.repository.getOnboardingSlides(screen, forceRefresh)
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe(ScreenActionConsumer(1, this, screen), { error -> error.printStackTrace() })

        register(result)
    }

    /**
     * Passes each subscription to untilCleared from the base view model, and handleScreen calls it
     * on every load.
     */
    override fun register(disposable: Disposable) {
        disposable.untilCleared()
    }
}
