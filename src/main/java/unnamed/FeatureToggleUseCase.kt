package unnamed

import io.reactivex.Single
import java.time.Duration

class FeatureToggleUseCase(val toggles: FeatureToggleRepository) {

    /**
     * freshWindow only matters when fresh is true; otherwise getFeatureToggles is used.
     */
    fun fetchToggles(fresh: Boolean = false, freshWindow: Duration = Duration.ofSeconds(15)): Single<Map<String, Boolean>> {
        return if (fresh) toggles.fetchFeatureToggles(freshWindow) else toggles.getFeatureToggles()
    }
}
