/*
 * Builds the address of a referral achievement image from its id and size, turns it into a
 * token-bearing image request, and subscribes an observer that hands the result to the target
 * view, or failures to a separate error consumer.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.data.referrals.achievements.api.model.ReferralAchievementsSize
import ru.syrivel.lk.glide.GlideUrlBuilder

class AchievementImageLoader(
    val referralApi: ApiUrlBuilder,
    val glide: GlideUrlBuilder
) {

    fun loadAchievementImage(
        achievementId: Long,
        size: ReferralAchievementsSize,
        context: Context?,
        targetView: ImageView
    ): ConsumerSingleObserver<*> {
        // For id 42 the path becomes "referral/achievements/42/image?size=" followed by the size's
        // string form, which referralApi then turns into a full URL.
        val image = glide.buildWithToken(referralApi.buildUrl("referral/achievements/%1\$d/image?size=%2\$s".format(achievementId, size)))
        val observer = ConsumerSingleObserver(AchievementImageConsumer(context, targetView), ImageLoadErrorConsumer())
        image.subscribe(observer)
        // The observer is also a Disposable, so returning it lets the caller cancel a load that is
        // still running.
        return observer
    }
}
