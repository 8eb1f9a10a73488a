package unnamed

import java.time.Duration

interface FeatureTogglesRepository {

    /**
     * Fetch differs from get only by taking a throttle Duration.
     */
    fun getFeatureToggles(): iA4t2Z7TUmuzB5bMdIVM7HRGgA<FeatureToggles>
    fun fetchFeatureToggles(throttleDuration: Duration): iA4t2Z7TUmuzB5bMdIVM7HRGgA<FeatureToggles>
    fun getCache(): AvailabilityObservable
}
