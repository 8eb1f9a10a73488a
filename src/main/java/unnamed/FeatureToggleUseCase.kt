/*
 * Returns feature toggles from fetchFeatureToggles with a freshness window (15 seconds by default)
 * when fresh is true, and from getFeatureToggles otherwise.
 */
package unnamed

import unnamed.Single
import java.time.Duration

class FeatureToggleUseCase(val toggles: FeatureTogglesRepository) {

    fun fetchToggles(fresh: Boolean = false, freshWindow: Duration = Duration.ofSeconds(15)): Single<FeatureToggles> {
        return if (fresh) toggles.fetchFeatureToggles(freshWindow) else toggles.getFeatureToggles()
    }
}
