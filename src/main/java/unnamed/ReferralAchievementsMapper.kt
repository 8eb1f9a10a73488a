/*
 * Turns an Optional of referral achievements into a Single. A present value is emitted as the
 * list; an absent one becomes the failure built by FragmentUtils.failure with a fixed message.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement

class ReferralAchievementsMapper : Function<Optional<List<ReferralAchievement>>, Single<List<ReferralAchievement>>> {

    override fun apply(optional: Optional<List<ReferralAchievement>>): Single<List<ReferralAchievement>> =
        if (optional.hasValue())
            Single.just(optional.value as List<ReferralAchievement>)
        else FragmentUtils.failure("Optional value is null")

    companion object {

        // The class has no fields, so both instances behave identically.
        @JvmField
        val INSTANCE: ReferralAchievementsMapper = ReferralAchievementsMapper()

        @JvmField
        val ALTERNATE_INSTANCE: ReferralAchievementsMapper = ReferralAchievementsMapper()

    }

}
