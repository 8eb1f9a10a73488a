package unnamed

import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

/**
 * Gets the configurable banners for one place in the app.
 */
class ConfigurableBannerGetUseCase(private val gateway: ConfigurableBannerSource) {

    fun get(location: ConfigurableBannerLocation) = gateway.getBannersForLocation(location)
}
