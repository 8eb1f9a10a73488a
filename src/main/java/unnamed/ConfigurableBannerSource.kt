package unnamed

import io.reactivex.internal.operators.single.SingleResumeNext

import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

/**
 * Источник настраиваемых баннеров
 */
interface ConfigurableBannerSource {
    /**
     * @param location Расположение, для которого нужно получить баннер
     */
    fun getBannersForLocation(location: ConfigurableBannerLocation?): SingleResumeNext<ConfigurableBanner>

    /**
     * Unlike the other two methods, this result is nullable, so callers must check for null.
     */
    fun getBannersByEnabled(isEnabled: Boolean): SendResult<List<ConfigurableBanner>>?

    fun getBannerById(id: Long): SendResult<ConfigurableBanner>
}
