/*
 * Fetches recommended test details for a test type, either on their own or narrowed by a list of
 * selected answers, as RxJava flat-map singles.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import java.util.ArrayList

import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

interface RecommendedTestsRepository {
    fun getRecommendedTestDetails(recommendedTestType: GeneralRecommendationTestType): SingleFlatMap<*,*>
    fun getRecommendedTestDetailsFor(recommendedTestType: GeneralRecommendationTestType, testIdGroups: ArrayList<SelectedAnswer>): SingleFlatMap<*,*>
}
