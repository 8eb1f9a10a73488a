package unnamed

import io.reactivex.Completable

/**
 * The dynamic onboarding's server calls; here, the mark that an onboarding version was viewed.
 */
interface OnboardingRepository {
    fun markBannerViewed(bannerId: Long): Completable
}
