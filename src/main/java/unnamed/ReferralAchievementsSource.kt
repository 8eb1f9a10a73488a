package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.referrals.achievements.api.service.ReferralAchievementsApiService

internal class ReferralAchievementsSource(
    private val api: ReferralAchievementsApiService,
    private val userProvider: UserProvider,
    private val mapper: ReferralAchievementsMapper2,
) : DashboardSource {

    override fun getDashboardSingle(): Single<Dashboard> {
        return userProvider.getPrice()
            .flatMap { user ->
                val userFullName = "${user.name.firstName} ${user.name.lastName}"
                // The request key pairs the first and last name, joined by one space, with the
                // benefit number.
                api.requestReferralAchievements(userFullName to user.syrivelBenefitNumber)
            }
            .map { response -> mapper.map(response) }
            .flatMap { dashboard -> Single.just(dashboard) }
    }
}
