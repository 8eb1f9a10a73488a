package unnamed

import io.reactivex.Completable
import io.reactivex.Single

import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

/**
 * Источник настраиваемых баннеров
 */
interface ConfigurableBannerSource {
    /**
     * @param location Расположение, для которого нужно получить баннер
     */
    fun getBannersForLocation(location: ConfigurableBannerLocation): Single<List<ConfigurableBannerModel>>

    fun getBannersByEnabled(isEnabled: Boolean): Completable

    fun close(id: Long): Completable
}
