/*
 * Callbacks for banners: tracking actions with their type, a click on a banner paired with an Int,
 * and banner failure.
 */
package unnamed

import kotlin.Pair
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

interface CuprumBannerListener {

    fun onBannerAction(trackingAction: String, trackingType: TrackingEventType)

    fun onBannerClicked(selectedData: Pair<Int, CuprumBanner>)

    fun onBannersFailed()
}
