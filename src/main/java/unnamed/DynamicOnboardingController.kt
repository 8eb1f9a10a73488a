package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

/**
 * The controller of a screen's dynamic onboarding. Screens hand it their screen and observe the
 * stories; the handler of a loaded slide deck (ScreenActionConsumer) uses it to store the screen,
 * mark the onboarding viewed and post the stories to open.
 */
interface DynamicOnboardingController {
    val schedulers: SchedulerProvider
    val markOnboardingAsViewedUseCase: MarkOnboardingAsViewedUseCase
    val onboardingDynamicStorage: ScreenVisibility
    val navigationData: StateHolder<FullScreenStoriesNavigationData?>

    /** The stories to open, for the screens to observe. */
    val navigationState: LiveData<FullScreenStoriesNavigationData?>

    /** Loads and shows the screen's onboarding unless it was already shown. */
    fun handleScreen(screen: OnboardingDynamicScreen)

    /** Disposes the kept subscriptions. */
    fun onCleared()

    /** Keeps the subscription until the controller is disposed. */
    fun register(disposable: Disposable)
}
