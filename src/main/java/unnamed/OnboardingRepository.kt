package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

/**
 * The dynamic onboarding's server calls; a screen's slides and the mark that an onboarding version was viewed.
 */
interface OnboardingRepository {
    fun markBannerViewed(bannerId: Long): Completable

    fun getOnboardingSlides(screen: OnboardingDynamicScreen, onlyUpdated: Boolean): Single<SlideDeck>
}
