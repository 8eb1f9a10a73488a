package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.collections.EmptyList;

import timber.log.Timber;

/**
 * Logs the error and empties the onboarding items (moved out of CallbackDispatcher3, where it was
 * classId 12).
 */
public final class OnboardingErrorConsumer implements Consumer {

    public final Object target;

    public OnboardingErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.target;
                Throwable th3 = (Throwable) obj;
                Timber.e(th3);
                // On error the screen gets an empty list instead of stale items.
                onboardingViewModel.getItemsSubject().onNext(EmptyList.INSTANCE);
                return;
    }
}
