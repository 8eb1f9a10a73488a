package unnamed

/**
 * The recommendations screen's general-recommendation delegate; its target group mapper holds the strings of the screen's
 * banner (DiagnosisCardsReducer reads them through it). Without one the screen shows no general banner.
 */
class GeneralRecommendationsDelegate(
    val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val targetGroupMapper: RecommendationTargetGroupMapper? = null
) : DisposableDelegate()
