package unnamed

import io.reactivex.Single

/**
 * shouldSuggestToSetupFingerprintUseCase of the home screen: whether the fingerprint setup should
 * be suggested; the home screen suggests it only when the fingerprint is also available.
 */
fun interface ShouldSuggestToSetupFingerprintUseCase {
    operator fun invoke(): Single<Boolean>
}
