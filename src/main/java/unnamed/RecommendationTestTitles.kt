/*
 * View model carrying an event tracker and user agent builder; its companion maps each
 * recommendation test type to a fixed title string.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

class RecommendationTestTitles(
    val eventTracker: SessionService,
    val userAgentBuilder: UserAgentBuilder
) : DisposableViewModel() {

    companion object {
        @JvmStatic
        fun titleOf(type: GeneralRecommendationTestType): String =
            when (type) {
                GeneralRecommendationTestType.ERECTILE_DYSFUNCTION_TEST -> "Эректильная дисфункция_тест"
                GeneralRecommendationTestType.MALE_URINATION_TEST -> "Мочеиспускание_М_тест"
                GeneralRecommendationTestType.FEMALE_URINATION_TEST -> "Мочеиспускание_Ж_тест"
            }
    }
}
