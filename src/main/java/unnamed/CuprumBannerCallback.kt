/*
 * Callbacks for banner events, most of which pass an Int position paired with a page, its data or
 * an update error.
 */
package unnamed

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

interface CuprumBannerCallback {
    fun showBannerPage(bannerWithPosition: Pair<Int, CuprumBanner>)
    fun showBannerData(bannerWithPosition: Pair<Int, CuprumBanner.Data>)
    fun showBannerDetails(bannerErrorWithPosition: Pair<Int, CuprumBanner.UpdateError>)
    fun onBannerClick(banner: CuprumBanner.Data)
    fun onBannersEmpty()
}
