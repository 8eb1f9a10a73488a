/*
 * Bundles the stories API with three store or mapper objects so they can be passed as one value.
 */
package unnamed

import ru.syrivel.lk.data.stories.api.StoriesApiService

class StoriesDependencies(
	val storiesApi: StoriesApiService,
	val storiesRepository: DashboardBannerStore,
	val profileRepository: SelectedEhrIdStorage,
	val cacheStore: BannerGroupMapper2
)
