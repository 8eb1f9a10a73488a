package unnamed

import io.reactivex.internal.operators.single.S0pL2XZBZA4
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.recommendations.general.api.services.GeneralRecommendationApiService
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

class RecommendedTestsRepositoryImpl(
    private val apiService: GeneralRecommendationApiService,
    private val resultMapper: ErrorBodyHolder,
    private val fallbackMapper: GeneralRecommendationTestMapper
) : RecommendedTestsRepository {

    /**
     * The raw response goes through resultMapper first. RecommendationTestMapper then flat-maps
     * the result. Nothing runs until the Single is subscribed.
     */
    override fun getRecommendedTestDetails(type: GeneralRecommendationTestType) =
        SingleFlatMap(
            S0pL2XZBZA4(apiService.getRecommendedTestDetails(type), resultMapper::convert),
            RecommendationTestMapper
        )

    override fun getRecommendedTestDetailsFor(
        type: GeneralRecommendationTestType,
        items: ArrayList<RecommendedTest>
    ) = SingleFlatMap(
        S0pL2XZBZA4(
            SingleFlatMap(CallableSingle { items }) { apiService.getRecommendedTestDetails(type, it) },
            fallbackMapper::convertToRecommendedTestResult
        ),
        RecommendationTestResultMapper
    )
}
