package unnamed

/**
 * Declares no members of its own beyond its four constructor properties.
 */
class ConfidentialRequestRouter(
    val owner: GetSelectedEhrUseCase,
    val dataSource: RecommendationTargetGroupResolver,
    val analytics: RecommendationTargetGroupMapper,
    val resources: SettingsStore
) : PairedListBase()
