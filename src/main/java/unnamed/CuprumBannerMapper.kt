/*
 * Wraps each (Int, banner) pair in a BannerCell, keeping the list order, and returns the cells as
 * a mutable ArrayList.
 */
package unnamed

import kotlin.Pair
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

object CuprumBannerMapper {

    @JvmStatic
    fun mapBanners(bannerList: List<Pair<Int, CuprumBanner>>): ArrayList<BannerCell> {
        return bannerList
            .map(::BannerCell)
            .let(::ArrayList)
    }
}
