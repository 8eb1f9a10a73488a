/*
 * Builds the dashboard Single for referral achievements. It takes the selected EhrId, requests
 * that record's achievements, and adapts the response with mapper. It then flat-maps the adapted
 * value through ReferralAchievementsMapper.INSTANCE.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.referrals.achievements.api.service.ReferralAchievementsApiService

internal class ReferralAchievementsSource(
    @JvmField val api: ReferralAchievementsApiService,
    private val ehrIdUseCase: GetSelectedEhrIdUseCase,
    private val mapper: ReferralAchievementsMapper2,
) : DashboardSource {

    override fun getDashboardSingle(): SingleFlatMap<*, *> {
        val responses = ehrIdUseCase.getSelectedEhrId()
            // The API receives the raw value of the selected EhrId (ActionHandler2 case 9).
            .flatMap { selectedEhrId -> api.getAchievements(selectedEhrId.value) }
            .map { response -> mapper.adaptResponse(response) }
        // SingleFlatMap takes its mapper as the second argument, so INSTANCE must turn each
        // adapted value into a SingleSource.
        return SingleFlatMap(responses, ReferralAchievementsMapper.INSTANCE)
    }
}
