/*
 * Converts an achievements server response into a list of domain achievements. Each item's toolbar
 * is kept only when it exists and has a nonzero total.
 */
package unnamed

import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievementToolbar

class ReferralAchievementsMapper2 constructor(
    converter: ErrorBodyConverter
) : AbstractResponseHandler<AchievementsResponse, List<ReferralAchievement>>(converter) {

    override fun mapResponse(
        data: AchievementsResponse
    ): List<ReferralAchievement> {
        // Throws IllegalArgumentException with this message when the response carries no list.
        return requireNotNull(data.data) { "Server returned invalid data" }
            .map { achievement ->
                val toolbar = achievement.toolbar
                // A toolbar with total 0 becomes null even if totalDone is set. Missing ids become
                // an empty list.
                ReferralAchievement(
                    title = achievement.title,
                    message = achievement.message,
                    subMessage = achievement.subMessage,
                    achievementGroupId = achievement.achievementId,
                    toolbar = if (toolbar == null || toolbar.total == 0L) null else ReferralAchievementToolbar(
                        achievementGroupIds = toolbar.achievementIds.orEmpty().toList(),
                        totalDone = toolbar.totalDone,
                        total = toolbar.total
                    )
                )
            }
    }
}
