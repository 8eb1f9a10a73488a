package unnamed

import io.reactivex.Single

/**
 * shouldSuggestToSetupFingerprintUseCase: the first-entrance flag (read once, then reset), then the
 * view settings of the stored PIN: suggested on a first entrance with a PIN set and sign-in by
 * fingerprint still off. SwitchFunction's default branch and SwitchingFunction case 4 hold the same steps.
 */
class EntranceChecker internal constructor(
    @JvmField val value: SearchStateProvider,
    private val firstEntrance: ValidityChecker
) : ShouldSuggestToSetupFingerprintUseCase {

    override fun invoke(): Single<Boolean> = Single.fromCallable { firstEntrance.isValid() }
        .flatMap { first -> value.getResultsStream().map { first && it.showAvatars && !it.compactMode } }
}
