/*
 * Holds four dependencies as JVM fields on a DisposableDelegate subclass and declares no logic of
 * its own.
 */
package unnamed

internal class ConfidentialRequestRouter(
    @JvmField val owner: PagedInfectionsProvider,
    @JvmField val dataSource: RecommendationTargetGroupResolver,
    @JvmField val analytics: RecommendationTargetGroupMapper,
    @JvmField val resources: RecommendationRepository
) : DisposableDelegate()
