package unnamed

import io.reactivex.Completable

/**
 * Marks the first-login onboarding as completed (the home screen calls it when the onboarding ends).
 */
fun interface SetOnboardingCompletedUseCase {
    operator fun invoke(): Completable
}
