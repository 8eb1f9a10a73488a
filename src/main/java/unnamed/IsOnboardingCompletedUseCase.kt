package unnamed

import io.reactivex.Single

/**
 * Tells whether the first-login onboarding was already completed.
 */
fun interface IsOnboardingCompletedUseCase {
    operator fun invoke(): Single<Boolean>
}
