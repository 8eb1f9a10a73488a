/*
 * Groups a repository, a resource provider and an analytics dependency into one read-only holder.
 */
package unnamed

class ScreenDependencies(
    val repository: ScreenRepository,
    val resourceProvider: SingleFlatMapProvider,
    val analytics: FeatureToggleUseCase
)
