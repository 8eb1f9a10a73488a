/*
 * Holds the referral achievements from the arguments as a queue that is drained one at a time.
 * When the property is initialized it sends two analytics events. The end event is sent if any
 * achievement qualifies. The received event always carries the total count.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement
import ru.syrivel.lk.referrals.achievements.view.args.AchievementsReferralsArguments

class AchievementsReferralsQueue constructor(
    val eventTracker: EventTracker,
    val arguments: AchievementsReferralsArguments
) : BaseViewModel() {

    val pendingAchievements = ArrayList<ReferralAchievement>().apply {
        // Any achievement without a toolbar or with progress on it
        val first = arguments
            .achievements
            .firstOrNull { it.toolbar?.totalDone != 0L }
        if (first != null) {
            eventTracker.track(AnalyticsEventsFactory.achievementsEnd)
        }
        val count = arguments.achievements.size
        eventTracker.track(AnalyticsEvent(
            "Achievements_received",
            mapOf("amount" to count.toString())
        ))
        addAll(arguments.achievements)
    }

    /**
     * Throws NoSuchElementException once every achievement has been taken.
     */
    fun takeNextAchievement() = pendingAchievements.removeFirst()
}
